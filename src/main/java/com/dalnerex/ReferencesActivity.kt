/*
 * Static screen with two navigation buttons. Home and About Us each start their target through a
 * new explicit Intent without finishing this screen, so Back returns here.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class ReferencesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_references)

        val AboutUs = findViewById<Button>(R.id.AboutUsButton)
        val Home = findViewById<Button>(R.id.HomeButton)

        Home.setOnClickListener {
            val redirect = Intent(this, MainActivity::class.java)
            startActivity(redirect)
        }

        AboutUs.setOnClickListener {
            val redirect = Intent(this, AboutUsActivity::class.java)
            startActivity(redirect)
        }
    }
}
