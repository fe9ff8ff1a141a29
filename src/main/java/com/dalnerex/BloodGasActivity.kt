/*
 * Shows an arterial blood gas form and, when Analyze is pressed, gives each entered value a band
 * label and suggests an acid-base pattern. The Analyze handler reads the four fields and turns
 * each into a float or a blank marker. It then overwrites each field's string variable with a band
 * label and joins those labels into the result. Finally it matches the exact label strings for pH,
 * PaCO2 and HCO3 to pick a pattern, so the label text and the comparisons must change together.
 * The other three buttons only open other screens.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class BloodGasActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_bloodgas)
        val References : Button = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs : Button = findViewById<Button>(R.id.AboutUsButton)
        val Home : Button = findViewById<Button>(R.id.HomeButton)
        val Analyze : Button = findViewById<Button>(R.id.AnalyzeButton)

        // Each navigation button starts its target activity with a new intent; this activity is
        // not finished, so it stays beneath the new screen.
        Home.setOnClickListener {
            val redirect = Intent(this, MainActivity::class.java)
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

        // The fields are looked up once here and captured by the Analyze handler, which reads
        // their current text on each click.
        val phapp : EditText = findViewById<EditText>(R.id.phtext)
        val paco2app : EditText = findViewById<EditText>(R.id.paco2text)
        val hco3app : EditText = findViewById<EditText>(R.id.hco3text)
        val baseexcessapp : EditText = findViewById<EditText>(R.id.baseexcesstext)
        val ResultsView : TextView = findViewById<TextView>(R.id.Resultstext)

        // Parsing runs on every click. An empty field, or text that is not a number, becomes the
        // blank marker.
        Analyze.setOnClickListener {
            var phs = phapp.text.toString()
            // -1.0F works as the blank marker because the lowest pH band needs a value above zero,
            // so a blank, zero or negative pH all give an empty label.
            val phf = if (phs.isNotEmpty()) {
                phs.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }
            var paco2s = paco2app.text.toString()
            val paco2f = if (paco2s.isNotEmpty()) {
                paco2s.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }
            var hco3s = hco3app.text.toString()
            val hco3f = if (hco3s.isNotEmpty()) {
                hco3s.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }
            var baseexcesss = baseexcessapp.text.toString()
            // Base excess can be -1, which sits in the normal band, so -1.0F could not mark a
            // blank; any typed value at or below -100 is labelled blank too.
            val baseexcessf = if (baseexcesss.isNotEmpty()) {
                baseexcesss.toFloatOrNull() ?: -100.0F
            } else {
                -100.0F // base excess can be negative, so a blank one sits below its lowest band
            }
            // The label chains must run before the pattern matching below, which compares these
            // string variables against label text rather than against the numbers.
            var patientresultsstring = ""
            // Upper bounds use >=, so 7.45 counts as elevated and 7.35 as normal, while 7.30 falls
            // to decreased.
            if (phf >= 7.45F) {
                phs = "Elevated pH (alkalosis)."
            } else if (phf >= 7.35F) {
                phs = "Normal pH."
            } else if (phf > 0.0) {
                phs = "Decreased pH (acidosis)."
            } else {
                phs = ""
            }
            patientresultsstring += phs

            // Labels after the first start with a space so they join as sentences, and a blank pH
            // leaves a leading space. The elevated PaCO2 label reads "PaCo2", and the comparisons
            // below must use that exact text.
            if (paco2f >= 45.0) {
                paco2s = " Elevated PaCo2."
            } else if (paco2f >= 35.0) {
                paco2s = " Normal PaCO2."
            } else if (paco2f > 0.0) {
                paco2s = " Decreased PaCO2."
            } else {
                paco2s = ""
            }
            patientresultsstring += paco2s

            if (hco3f >= 26) {
                hco3s = " Elevated HCO3."
            } else if (hco3f >= 22) {
                hco3s = " Normal HCO3."
            } else if (hco3f > 0) {
                hco3s = " Decreased HCO3."
            } else {
                hco3s  = ""
            }
            patientresultsstring += hco3s

            // The normal base excess band runs from -2 up to just under 2, so 2.0 is elevated and
            // -2.0 is normal.
            if (baseexcessf >= 2.0) {
                baseexcesss = " Elevated Base Excess."
            } else if (baseexcessf >= -2.0) {
                baseexcesss = " Normal Base Excess."
            } else if (baseexcessf > -100.0) {
                baseexcesss = " Decreased Base Excess."
            } else {
                baseexcesss = ""
            }
            patientresultsstring += baseexcesss


            // In the first four groups, pH and one more label are fixed and the branch depends on
            // the third, so a blank third value still gives a general suggestion. The conditions
            // across all groups never overlap, so at most one suggestion is appended. Example: pH
            // 7.30, PaCO2 50 and HCO3 24 give decreased, elevated and normal, then Uncompensated
            // Respiratory Acidosis.
            if (phs == "Decreased pH (acidosis)." && paco2s == " Elevated PaCo2." && hco3s == " Normal HCO3.") {
                patientresultsstring += " Consider Uncompensated Respiratory Acidosis."
            } else if (phs == "Decreased pH (acidosis)." && paco2s == " Elevated PaCo2." && hco3s == " Elevated HCO3.") {
                patientresultsstring += " Consider Compensated Respiratory Acidosis."
            } else if (phs == "Decreased pH (acidosis)." && paco2s == " Elevated PaCo2." && hco3s == "") {
                patientresultsstring += " Consider Respiratory Acidosis."
            }

            if (phs == "Elevated pH (alkalosis)." && paco2s == " Decreased PaCO2." && hco3s == " Normal HCO3.") {
                patientresultsstring += " Consider Uncompensated Respiratory Alkalosis."
            } else if (phs == "Elevated pH (alkalosis)." && paco2s == " Decreased PaCO2." && hco3s == " Decreased HCO3.") {
                patientresultsstring += " Consider Compensated Respiratory Alkalosis."
            } else if (phs == "Elevated pH (alkalosis)." && paco2s == " Decreased PaCO2." && hco3s == "") {
                patientresultsstring += " Consider Respiratory Alkalosis."
            }

            if (phs == "Decreased pH (acidosis)." && hco3s == " Decreased HCO3." && paco2s == " Normal PaCO2.") {
                patientresultsstring += " Consider Uncompensated Metabolic Acidosis."
            } else if (phs == "Decreased pH (acidosis)." && hco3s == " Decreased HCO3." && paco2s == " Decreased PaCO2.") {
                patientresultsstring += " Consider Compensated Metabolic Acidosis."
            } else if (phs == "Decreased pH (acidosis)." && hco3s == " Decreased HCO3." && paco2s == "") {
                patientresultsstring += " Consider Metabolic Acidosis."
            }

            if (phs == "Elevated pH (alkalosis)." && hco3s == " Elevated HCO3." && paco2s == " Normal PaCO2.") {
                patientresultsstring += " Consider Uncompensated Metabolic Alkalosis."
            } else if (phs == "Elevated pH (alkalosis)." && hco3s == " Elevated HCO3." && paco2s == " Elevated PaCo2.") {
                patientresultsstring += " Consider Compensated Metabolic Alkalosis."
            } else if (phs == "Elevated pH (alkalosis)." && hco3s == " Elevated HCO3." && paco2s == "") {
                patientresultsstring += " Consider Metabolic Alkalosis."
            }

            // A normal pH with normal HCO3 only adds a caution, whatever PaCO2 is.
            if (phs == "Decreased pH (acidosis)." && hco3s == " Decreased HCO3." && paco2s == " Elevated PaCo2.") {
                patientresultsstring += " Consider mixed Respiratory and Metabolic Acidosis."
            } else if (phs == "Elevated pH (alkalosis)." && hco3s == " Elevated HCO3." && paco2s == " Decreased PaCO2.") {
                patientresultsstring += " Consider mixed Respiratory and Metabolic Alkalosis."
            } else if (phs == "Normal pH." && paco2s == " Elevated PaCo2." && hco3s == " Elevated HCO3.") {
                patientresultsstring += " Consider mixed Respiratory Acidosis and Metabolic Alkalosis."
            } else if (phs == "Normal pH." && paco2s == " Decreased PaCO2." && hco3s == " Decreased HCO3.") {
                patientresultsstring += " Consider mixed Respiratory Alkalosis and Metabolic Acidosis."
            } else if (phs == "Normal pH." && hco3s == " Normal HCO3.") {
                patientresultsstring += " Cannot rule out mixed Metabolic Acidosis and Metabolic Alkalosis."
            }

            // setText replaces the previous result, and if every field is blank the view is
            // cleared.
            ResultsView.setText(patientresultsstring)
        }
    }
}
