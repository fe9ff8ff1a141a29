/*
 * Shows a blood sugar form and, when Analyze is pressed, turns HbA1c, fasting glucose, oral
 * glucose tolerance and random glucose readings into a short written assessment. The Analyze
 * handler parses each field to a float and maps each value through its own band chain to a
 * sentence. It joins the sentences in that fixed order and ends with a fixed referral line. The
 * other three buttons only open other screens.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class BloodSugarActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_bloodsugar)
        val References : Button = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs : Button = findViewById<Button>(R.id.AboutUsButton)
        val Home : Button = findViewById<Button>(R.id.HomeButton)
        val Analyze : Button = findViewById<Button>(R.id.AnalyzeButton)

        // Navigation opens the target screen without finishing this one.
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

        val a1capp : EditText = findViewById<EditText>(R.id.a1ctext)
        val fglucoseapp : EditText = findViewById<EditText>(R.id.fglucosetext)
        val ogttapp : EditText = findViewById<EditText>(R.id.ogtttext)
        val rpgapp : EditText = findViewById<EditText>(R.id.rpgtext)
        val ResultsView : TextView = findViewById<TextView>(R.id.Resultstext)

        // An empty field, or text that is not a number, becomes -1.0F and falls through to an empty
        // string, because every lowest band needs a value above zero.
        Analyze.setOnClickListener {
            // Fields are read when the button is pressed, so edits made after an earlier analysis
            // are picked up.
            val a1cs = a1capp.text.toString()
            val a1cf = if (a1cs.isNotEmpty()) {
                a1cs.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }
            val fglucoses  = fglucoseapp.text.toString()
            val fglucosef = if (fglucoses.isNotEmpty()) {
                fglucoses.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            val ogtts = ogttapp.text.toString()
            val ogttf = if (ogtts.isNotEmpty()) {
                ogtts.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            val rpgs = rpgapp.text.toString()
            val rpgf  = if (rpgs.isNotEmpty()) {
                rpgs.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            var patientresultsstring = ""

            // Only the HbA1c sentence has no leading space; every later sentence starts with one
            // so they join, which means a blank HbA1c leaves a leading space. A value of 6.5 and
            // above is diabetes, and 5.7 up to 6.5 is prediabetes.
            patientresultsstring +=
                if (a1cf >= 6.5) {
                    "Diabetes mellitus, initiate treatment if not currently medicated."
                } else if (a1cf >= 5.7F) {
                    "Prediabetes mellitus, patient should focus on diet and exercise."
                } else if (a1cf > 0) {
                    "Normal HbA1c."
                } else {
                    ""
                }


            // Fasting uses > at 100 and 60, so exactly 100 reads as normal and exactly 60 as
            // hypoglycemia, while 126 reads as diabetic; for example, 110 gives the elevated but
            // non-diagnostic sentence.
            patientresultsstring +=

                if (fglucosef >= 126) {
                    " Fasting glucose level supports diagnosis of diabetes mellitus."
                } else if (fglucosef > 100) {
                    " Elevated fasting glucose but does not support diagnosis of diabetes mellitus at this time."
                } else if (fglucosef > 60) {
                    " Normal fasting blood glucose."
                } else if (fglucosef > 0) {
                    " Hypoglycemia."
                } else {
                    ""
                }


            // The tolerance test and random glucose each have a single cut-off of 200, and any
            // value above zero but below it is reported as not supporting diabetes.
            patientresultsstring += if (ogttf >= 200) {
                " Glucose tolerance test supports diagnosis of diabetes mellitus, initiate treatment if not currently medicated."
            } else if (ogttf > 0 ) {
                " Glucose tolerance test does not support diagnosis of diabetes mellitus."
            } else {
                ""
            }

            patientresultsstring += if (rpgf >= 200) {
                " Random glucose of greater than 200 may indicate diabetes mellitus, correlate with patient history and symptoms and initiate treatment if indicated."
            } else if (rpgf > 0) {
                " Random glucose does not support diagnosis of diabetes mellitus."
            } else {
                ""
            }

            // The referral line is appended on every click, even when every field is blank, so the
            // result is never empty.
            patientresultsstring += " Refer to American Diabetes Association for treatment guidelines and goals of therapy."

            ResultsView.setText(patientresultsstring)
        }
    }
}
