/*
 * Shows the about-us layout and wires its two buttons to open the home and references screens.
 * Each tap starts a new activity through an explicit intent and does not finish this one.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class AboutUsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_aboutus)

        val References = findViewById<Button>(R.id.ReferencesButton)
        val Home = findViewById<Button>(R.id.HomeButton)
        Home.setOnClickListener {
            val redirect = Intent(this, MainActivity::class.java)
            startActivity(redirect)
        }

        References.setOnClickListener {
            val redirect = Intent(this, ReferencesActivity::class.java)
            startActivity(redirect)
        }
    }
}
