/*
 * Shows a lipid panel form and, when Analyze is pressed, turns total cholesterol, HDL, LDL, VLDL
 * and triglyceride values into written findings with treatment prompts. The Analyze handler parses
 * each field to a float and maps each value through its own threshold chain to a sentence. It
 * joins the sentences in the order total, LDL, HDL, VLDL, triglycerides, which differs from the
 * field order. A final check that reads HDL and triglycerides together can add a metabolic
 * syndrome note.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class CholesterolActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_cholesterol)
        val References : Button = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs : Button = findViewById<Button>(R.id.AboutUsButton)
        val Home : Button = findViewById<Button>(R.id.HomeButton)
        val Analyze : Button = findViewById<Button>(R.id.AnalyzeButton)

        // Each navigation button starts another activity and leaves this one running beneath it.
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

        val cholesterolapp : EditText = findViewById<EditText>(R.id.cholesteroltext)
        val hdlapp  : EditText = findViewById<EditText>(R.id.hdltext)
        val ldlapp  : EditText = findViewById<EditText>(R.id.ldltext)
        val vldlapp  : EditText = findViewById<EditText>(R.id.vldltext)
        val triglyceridesapp  : EditText = findViewById<EditText>(R.id.triglyceridestext)
        val ResultsView : TextView = findViewById<TextView>(R.id.Resultstext)

        // An empty field, or text that is not a number, becomes -1.0F.
        Analyze.setOnClickListener {
            // Values are read at click time, and the result from an earlier click is replaced, not
            // added to.
            val cholesterols = cholesterolapp.text.toString()
            val cholesterolf = if (cholesterols.isNotEmpty()) {
                cholesterols.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            val hdls = hdlapp.text.toString()
            val hdlf = if (hdls.isNotEmpty()) {
                hdls.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            val ldls = ldlapp.text.toString()
            val ldlf = if (ldls.isNotEmpty()) {
                ldls.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            val vldls = vldlapp.text.toString()
            val vldlf = if (vldls.isNotEmpty()) {
                vldls.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            val triglyceridess = triglyceridesapp.text.toString()
            val triglyceridesf = if (triglyceridess.isNotEmpty()) {
                triglyceridess.toFloatOrNull() ?: -1.0F
            } else {
                -1.0F
            }

            var patientresultsstring = ""

            // Total cholesterol is the only value whose lowest band starts at zero with >=, so an
            // entered 0 reports normal while a blank (-1.0F) reports nothing. The high band starts
            // above 200, so 200 itself is normal.
            patientresultsstring +=

                if (cholesterolf > 200) {
                    "High total cholesterol suggests hypercholesterolemia, correlate with other values."
                } else if (cholesterolf >= 0) {
                    "Normal total cholesterol, correlate with other values."
                } else {
                    ""
                }

            // LDL bands are checked from the top down, so each branch only sees values below the
            // previous cut-off; for example, 150 fails 190 and 160, passes 130 and reads as
            // borderline high.
            patientresultsstring += if (ldlf >= 190) {
                " Very high LDL-C, consider high-intensity statin therapy (atorvastatin, rosuvastatin)."
            } else if (ldlf >= 160) {
                " High LDL-C, calculate ASCVD risk."
            } else if (ldlf >= 130) {
                " Borderline high LDL-C, calculate ASCVD risk."
            } else if (ldlf >= 70) {
                " Near optimal LDL-C, consider medical therapy if patient is diabetic. Otherwise calculate ASCVD and encourage healthy lifestyle."
            } else if (ldlf > 0) {
                " Optimal LDL-C."
            } else {
                ""
            }

            // HDL is high from 60, normal above 40 and low above zero, so 45 reads as normal and
            // exactly 40 as low.
            patientresultsstring += if (hdlf >= 60) {
                " High HDL-C; although HDL-C is beneficial, excessively high values may be pathologic (area of research)."
            } else if (hdlf > 40) {
                " Normal HDL-C."
            } else if (hdlf > 0) {
                " Low HDL-C, consider prescribing naicin or a fibrate."
            } else  {
                ""
            }

            // VLDL has one cut-off: 30 and above is elevated.
            patientresultsstring += if (vldlf >= 30) {
                " Elevated VLDL correlate with other cholesterol values."
            } else if (vldlf > 0) {
                " Normal VLDL."
            } else {
                 ""
            }

            // Triglycerides step at 500, 200 and 150 with >=, so 150 itself is mild and 149 is
            // normal.
            patientresultsstring += if (triglyceridesf >= 500) {
                " Very high hypertriglyceridemia, risk of associated pancreatitis (verify patient was fasting) and consider medical therapy."
            } else if (triglyceridesf >= 200) {
                " High hypertriglyceridemia (verify patient was fasting), consider medical therapy (niacin/fibrates)."
            } else if (triglyceridesf >= 150) {
                " Mild hypertriglyceridemia (verify patient was fasting)."
            } else if (triglyceridesf > 0) {
                " Normal triglycerides."
            } else {
                ""
            }

            // This check runs after all the band sentences and reads the parsed numbers, not the
            // sentences; the hdlf > 0 guard stops a blank HDL (-1.0F) from counting as low.
            // Example: HDL 35 and triglycerides 180 add Low HDL-C, Mild hypertriglyceridemia and
            // then this note.
            if (hdlf > 0 && hdlf < 40 && triglyceridesf >= 150) {
                patientresultsstring += " Patient satisfies 2 criteria for a diagnosis of Metabolic Syndrome (decreased HDL and elevated triglycerides). Complete diagnosis by evaluating one of the following - glucose (>100), blood pressure (>130/85), or obesity (waist circumference greater than 102cm for men and 88cm for women)."
            }

            // If every field is blank and the syndrome check fails, the result view is cleared.
            ResultsView.setText(patientresultsstring)
        }
    }
}
