/*
 * Home screen that only routes: each of its eleven buttons opens one screen. The panel buttons
 * open one lab or vital-sign screen each, and two more open References and About Us. Each listener
 * builds a new explicit Intent for its target class and calls startActivity without extras or
 * flags, so nothing passes data between screens. No state is kept here; all interpretation happens
 * in the opened screens.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)

        // All lookups need the activity_main layout set above. A button id missing from it would
        // make the matching setOnClickListener fail.
        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs = findViewById<Button>(R.id.AboutUsButton)
        val Electrolytes = findViewById<Button>(R.id.electrolytesButton)
        val Cholesterol = findViewById<Button>(R.id.cholesterolButton)
        val BloodSugar = findViewById<Button>(R.id.bloodsugarButton)
        val Iron = findViewById<Button>(R.id.ironButton)
        val LiverAndKidneys = findViewById<Button>(R.id.liverandkidneysButton)
        val Blood = findViewById<Button>(R.id.bloodButton)
        val BloodGas = findViewById<Button>(R.id.bloodgasButton)
        val Urine = findViewById<Button>(R.id.urineButton)
        val Vitals = findViewById<Button>(R.id.vitalsButton)

        // All listeners share one pattern. Adding a screen means one findViewById plus one
        // listener that names the new activity class.
        Electrolytes.setOnClickListener {
            val redirect = Intent(this, ElectrolyteActivity::class.java)
            startActivity(redirect)
        }

        Cholesterol.setOnClickListener {
            val redirect = Intent(this, CholesterolActivity::class.java)
            startActivity(redirect)
        }

        BloodSugar.setOnClickListener {
            val redirect = Intent(this, BloodSugarActivity::class.java)
            startActivity(redirect)
        }

        Iron.setOnClickListener {
            val redirect = Intent(this, IronActivity::class.java)
            startActivity(redirect)
        }

        LiverAndKidneys.setOnClickListener {
            val redirect = Intent(this, LiverAndKidneysActivity::class.java)
            startActivity(redirect)
        }

        Blood.setOnClickListener {
            val redirect = Intent(this, BloodActivity::class.java)
            startActivity(redirect)
        }

        BloodGas.setOnClickListener {
            val redirect = Intent(this, BloodGasActivity::class.java)
            startActivity(redirect)
        }

        Urine.setOnClickListener {
            val redirect = Intent(this, UrineActivity::class.java)
            startActivity(redirect)
        }

        Vitals.setOnClickListener {
            val redirect = Intent(this, VitalsActivity::class.java)
            startActivity(redirect)
        }

        References.setOnClickListener {
            val redirect = Intent(this, ReferencesActivity::class.java)
            startActivity(redirect)
        }

        AboutUs.setOnClickListener {
            val redirect = Intent(this, AboutUsActivity::class.java)
            startActivity(redirect)
        }

    }
}
