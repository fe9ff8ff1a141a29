/*
 * Reads five iron-panel values each time Analyze is pressed, maps blank or non-numeric text to -1,
 * and labels each value using fixed cutoffs. Unlike the electrolyte screen, an entered 0 counts as
 * low here, because the lowest branch tests >= 0. The labels are joined into one result string.
 * Two rule groups then compare those label strings and append at most one diagnosis suggestion.
 * The other buttons only open other screens.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class IronActivity: ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_iron)

        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs    = findViewById<Button>(R.id.AboutUsButton)
        val Home       = findViewById<Button>(R.id.HomeButton)
        val Analyze    = findViewById<Button>(R.id.AnalyzeButton)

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
        val serumironapp                 = findViewById<EditText>(R.id.serumirontext)
        val transferrinapp               = findViewById<EditText>(R.id.transferrintext)
        val tibcapp                      = findViewById<EditText>(R.id.tibctext)
        val transferrinsatpercentapp     = findViewById<EditText>(R.id.transferrinsatpercenttext)
        val ferritinapp                  = findViewById<EditText>(R.id.ferritintext)

        val ResultsView = findViewById<TextView>(R.id.Resultstext)



        Analyze.setOnClickListener {
            // An empty field is marked with -1
            var serumirons = serumironapp.text.toString()
            // A negative number, including this -1, fails every >= 0 check below and adds no label
            // for that analyte.
            val serumironf = if (serumirons.isEmpty()) -1.0f else serumirons.toFloatOrNull() ?: -1.0f
            val transferrins = transferrinapp.text.toString()
            val transferrinf = if (transferrins.isEmpty()) -1.0f else transferrins.toFloatOrNull() ?: -1.0f
            val tibcs = tibcapp.text.toString()
            val tibcf = if (tibcs.isEmpty()) -1.0f else tibcs.toFloatOrNull() ?: -1.0f
            val transferrinsatpercents = transferrinsatpercentapp.text.toString()
            val transferrinsatpercentf = if (transferrinsatpercents.isEmpty()) -1.0f else transferrinsatpercents.toFloatOrNull() ?: -1.0f
            val ferritins = ferritinapp.text.toString()
            val ferritinf = if (ferritins.isEmpty()) -1.0f else ferritins.toFloatOrNull() ?: -1.0f


            // serumirons now holds the label rather than the typed text, and the diagnosis rules
            // below compare against this label. The cutoffs are: above 180 is elevated, 60 up to
            // 180 is normal, and 0 up to 60 is low; for example, 59.9 gives Low serum iron.
            serumirons = if (serumironf > 180.0f) {
                "Elevated serum iron."
            } else if (serumironf >= 60.0f) {
                "Normal serum iron."
            } else if (serumironf >= 0.0f) {
                "Low serum iron."
            } else {
                ""
            }
            var patientresultsstring = serumirons

            // A TIBC of exactly 450 counts as elevated, whereas the other analytes must be above
            // their upper cutoff to count as elevated.
            val tibcstring = if (tibcf >= 450.0f) {
                " Elevated TIBC."
            } else if (tibcf >= 240.0f) {
                " Normal TIBC."
            } else if (tibcf >= 0.0f) {
                " Low TIBC."
            } else {
                ""
            }
            patientresultsstring += tibcstring
            // Transferrin and TIBC are labelled independently of each other, and either one can
            // satisfy the diagnosis rules below.
            val transferrinstring = if (transferrinf > 360.0f) {
                " Elevated transferrin."
            } else if (transferrinf >= 204.0f) {
                " Normal transferrin."
            } else if (transferrinf >= 0.0f) {
                " Low transferrin."
            } else {
                ""
            }
            patientresultsstring += transferrinstring
            val transferrinsatpercentstring = if (transferrinsatpercentf > 35.0f) {
                " High transferrin-iron saturation percentage."
            } else if (transferrinsatpercentf >= 25.0f) {
                " Normal transferrin-iron saturation percentage."
            } else if (transferrinsatpercentf >= 0.0f) {
                " Low transferrin-iron saturation percentage."
            } else {
                ""
            }
            patientresultsstring += transferrinsatpercentstring
            // Ferritin from 12 up to 300 inclusive is normal; 12.0 itself is normal and 11.9 is
            // decreased.
            val ferritinstring = if (ferritinf > 300.0f) {
                " Elevated ferritin (acute phase reactant)."
            } else if (ferritinf >= 12.0f) {
                " Normal ferritin."
            } else if (ferritinf >= 0.0f) {
                " Decreased ferritin."
            } else {
                ""
            }
            patientresultsstring += ferritinstring
            // The diagnosis rules match on exact label text, so changing the wording of any label
            // above stops the matching rule from firing without any error. Iron deficiency needs
            // low ferritin, low saturation and low iron, plus either elevated TIBC or elevated
            // transferrin; the else-if keeps the sentence from being added twice when both are
            // elevated.
            if (ferritinstring == " Decreased ferritin." && tibcstring == " Elevated TIBC." && transferrinsatpercentstring == " Low transferrin-iron saturation percentage."
                && serumirons == "Low serum iron."
            ) {
                patientresultsstring += " Consider a diagnosis of Iron Deficiency."
            } else if (ferritinstring == " Decreased ferritin." && transferrinstring == " Elevated transferrin." && transferrinsatpercentstring == " Low transferrin-iron saturation percentage."
                && serumirons == "Low serum iron."
            ) {
                patientresultsstring += " Consider a diagnosis of Iron Deficiency."
            }
            // This is a separate if rather than an else-if, but the ferritin conditions of the two
            // groups exclude each other, so at most one suggestion is added. For example, iron 40,
            // ferritin 150, TIBC 200 and saturation 15 match the first branch here.
            if (ferritinstring == " Normal ferritin." && tibcstring == " Low TIBC." && transferrinsatpercentstring == " Low transferrin-iron saturation percentage."
                && serumirons == "Low serum iron."
            ) {
                patientresultsstring += " Consider a diagnosis of Anaemia of Chronic Disease."
            } else if (ferritinstring == " Elevated ferritin (acute phase reactant)." && tibcstring == " Low TIBC." && transferrinsatpercentstring == " Low transferrin-iron saturation percentage."
                && serumirons == "Low serum iron."
            ) {
                patientresultsstring += " Consider a diagnosis of Anaemia of Chronic Disease."
            } else if (ferritinstring == " Normal ferritin." && transferrinstring == " Low transferrin." && transferrinsatpercentstring == " Low transferrin-iron saturation percentage."
                && serumirons == "Low serum iron."
            ) {
                patientresultsstring += " Consider a diagnosis of Anaemia of Chronic Disease."
            } else if (ferritinstring == " Elevated ferritin (acute phase reactant)." && transferrinstring == " Low transferrin." && transferrinsatpercentstring == " Low transferrin-iron saturation percentage."
                && serumirons == "Low serum iron."
            ) {
                patientresultsstring += " Consider a diagnosis of Anaemia of Chronic Disease."
            }
            // This replaces the earlier result; if no field holds a non-negative number, the view
            // is set to an empty string.
            ResultsView.text = patientresultsstring


        }

    }
}
