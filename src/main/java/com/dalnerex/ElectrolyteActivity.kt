/*
 * Reads seven lab values from text fields each time Analyze is pressed, turns each into a float
 * with -1 marking a blank or unparsable entry, and sorts each value into a label using fixed
 * bounds. The labels are joined in a fixed order into one string that is shown in the results
 * view: sodium, potassium, chloride, bicarbonate, BUN, creatinine, the BUN/creatinine ratio,
 * glucose, then the anion gap. The ratio and the anion gap are worked out from the inputs, and
 * they are labelled only when every input they need was entered. The other three buttons only
 * start other activities.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class ElectrolyteActivity: ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_electrolytes)

        // Views are looked up once in onCreate and captured by the listeners, so each id must
        // exist in activity_electrolytes; otherwise findViewById returns null and the first call
        // on that view throws.
        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs    = findViewById<Button>(R.id.AboutUsButton)
        val Home       = findViewById<Button>(R.id.HomeButton)
        val Analyze    = findViewById<Button>(R.id.AnalyzeButton)

        // Each navigation button starts a new activity on top of this one, and nothing here calls
        // finish, so this screen stays on the back stack.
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

        val sodiumapp             = findViewById<EditText>(R.id.sodiumtext)
        val chlorideapp           = findViewById<EditText>(R.id.chloridetext)
        val potassiumapp          = findViewById<EditText>(R.id.potassiumtext)
        val bicarbonateapp        = findViewById<EditText>(R.id.bicarbonatetext)
        val bunapp                = findViewById<EditText>(R.id.bloodureanitrogentext)
        val creatinineapp         = findViewById<EditText>(R.id.creatininetext)
        val glucoseapp            = findViewById<EditText>(R.id.glucosetext)



        val ResultsView = findViewById<TextView>(R.id.Resultstext)



        Analyze.setOnClickListener {
            // An empty field is marked with -1
            var sodiums = sodiumapp.text.toString()
            // Blank or non-numeric text becomes -1, and every classifier below treats it as
            // missing; for example, "abc" gives -1 and adds no sodium label.
            val sodiumf = if (sodiums.isEmpty()) -1.0f else sodiums.toFloatOrNull() ?: -1.0f
            val chlorides = chlorideapp.text.toString()
            val chloridef = if (chlorides.isEmpty()) -1.0f else chlorides.toFloatOrNull() ?: -1.0f
            val potassiums = potassiumapp.text.toString()
            val potassiumf = if (potassiums.isEmpty()) -1.0f else potassiums.toFloatOrNull() ?: -1.0f
            val bicarbonates = bicarbonateapp.text.toString()
            val bicarbonatef = if (bicarbonates.isEmpty()) -1.0f else bicarbonates.toFloatOrNull() ?: -1.0f
            val buns = bunapp.text.toString()
            val bunf = if (buns.isEmpty()) -1.0f else buns.toFloatOrNull() ?: -1.0f
            val creatinines = creatinineapp.text.toString()
            val creatininef = if (creatinines.isEmpty()) -1.0f else creatinines.toFloatOrNull() ?: -1.0f
            val glucoses = glucoseapp.text.toString()
            val glucosef = if (glucoses.isEmpty()) -1.0f else glucoses.toFloatOrNull() ?: -1.0f
            // sodiums is reused to hold the label instead of the typed text. The checks run
            // top-down: above 145 is high, 135 to 145 inclusive is normal, any other positive
            // value is low, and -1 or a typed 0 adds nothing. For example, 134.9 gives
            // Hyponatremia.
            sodiums = if (sodiumf > 145.0f) {
                "Hypernatremia."
            } else if (sodiumf in 135.0f..145.0f) {
                "Normal sodium."
            } else if (sodiumf > 0.0f) {
                "Hyponatremia."
            } else {
                ""
            }
            // Only the first label has no leading space, and every later label starts with one, so
            // the labels join as separate sentences.
            var patientresultsstring = sodiums

            val potassiumstring = if (potassiumf > 5.5) {
                " Hyperkalemia."
            } else if (potassiumf in 3.5..5.5) {
                " Normal potassium."
            } else if (potassiumf > 0.0f) {
                " Hypokalemia."
            } else {
                ""
            }
            patientresultsstring += potassiumstring
            val chloridestring = if (chloridef > 106.0f) {
                " Hyperchloremia."
            } else if (chloridef in 96.0f..106.0f) {
                " Normal chloride."
            } else if (chloridef > 0.0f) {
                " Hypochloremia."
            } else {
                ""
            }
            patientresultsstring += chloridestring
            val bicarbonatestring = if (bicarbonatef > 30.0f) {
                " Elevated bicarbonate (consider alkalosis)."
            } else if (bicarbonatef in 23.0f..30.0f) {
                " Normal bicarbonate."
            } else if (bicarbonatef > 0.0f) {
                " Decreased bicarbonate (consider acidosis)."
            } else {
                ""
            }
            patientresultsstring += bicarbonatestring
            val bunstring = if (bunf > 20.0f) {
                " Elevated BUN."
            } else if (bunf in 5.0f..20.0f) {
                " Normal BUN."
            } else if (bunf > 0.0f) {
                " Decreased BUN."
            } else {
                ""
            }
            patientresultsstring += bunstring
            val creatininestring = if (creatininef > 1.2f) {
                " Elevated creatinine."
            } else if (creatininef in 0.5f..1.2f) {
                " Normal creatinine."
            } else if (creatininef > 0.0f) {
                " Decreased creatinine."
            } else {
                ""
            }
            patientresultsstring += creatininestring
            // BUN/creatinine ratio, only when both values were entered
            val bundivcr = bunf / creatininef
            // Each bin uses the truncated ratio, and each branch also needs both inputs to differ
            // from -1 after truncation. For example, BUN 30 with creatinine 1.0 gives 30
            // (prerenal), 15 with 1.0 gives 15 (the postrenal branch), and a ratio of 12.9
            // truncates to 12 and falls to the intrarenal branch.
            val bundivcrstring = if (bundivcr.toInt() > 20 && bunf.toInt() != -1 && creatininef.toInt() != -1) {
                " Prerenal kidney injury indicating hypoperfusion of the kidneys (ie. dehydration)."
            } else if (bundivcr.toInt() in 13..20 && bunf.toInt() != -1 && creatininef.toInt() != -1) {
                " Cannot rule out postrenal disease."
            } else if (bundivcr.toInt() > 0 && bunf.toInt() != -1 && creatininef.toInt() != -1) {
                " Intrarenal kidney injury (ie. liver disease, malnutrition)."
            } else {
                ""
            }
            patientresultsstring += bundivcrstring
            val glucosestring = if (glucosef > 120.0f) {
                " Hyperglycemia."
            } else if (glucosef in 60.0f..120.0f) {
                " Normal blood sugar."
            } else if (glucosef > 0.0f) {
                " Hypoglycemia."
            } else {
                ""
            }
            patientresultsstring += glucosestring

            // Anion gap = Na + K - Cl - HCO3
            val aniongap = sodiumf + potassiumf - chloridef - bicarbonatef
            // This uses the same truncate-then-bin pattern as the ratio, gated on all four inputs.
            // For example, Na 140, K 4, Cl 100 and HCO3 24 give 20, which falls in 13..20 and gets
            // the normal label; 21 would be elevated, and a gap of 0 or below gets no label.
            val aniongapstring = if (aniongap.toInt() > 20 && sodiumf.toInt() != -1 && potassiumf.toInt() != -1 && chloridef.toInt() != -1 && bicarbonatef.toInt() != -1) {
                " Elevated anion gap (consider methanol, uremia, diabetic ketoacidosis, propylene glycol, isoniazid intoxication, lactic acidosis, ethanol ethylene glycol, rhabomyolysis, renal failure, salicylates)."
            } else if (aniongap.toInt() in 13..20 && sodiumf.toInt() != -1 && potassiumf.toInt() != -1 && chloridef.toInt() != -1 && bicarbonatef.toInt() != -1) {
                " Normal anion gap (potentially normal but consider renal tubular acidosis, carbonic anhydrase inhibitor use, ileostomy fluid loss, recovery from diabetic ketoacidosis, diarrhea)."
            } else if (aniongap.toInt() > 0 && sodiumf.toInt() != -1 && potassiumf.toInt() != -1 && chloridef.toInt() != -1 && bicarbonatef.toInt() != -1) {
                " Decreased anion gap (potentially normal but consider hypoalbuminemia, plasma cell dyscrasia, monoclonal protein, bromide intoxication)."
            } else {
                ""
            }
            // The gap is truncated toward zero for display, so 20.7 shows as 20.
            val aniongapint = aniongap.toInt()
            patientresultsstring += aniongapstring
            // The numeric gap is appended whenever all four inputs were entered, even when it is 0
            // or negative and no label was chosen above.
            if (sodiumf.toInt() != -1 && potassiumf.toInt() != -1 && chloridef.toInt() != -1 && bicarbonatef.toInt() != -1) {
                patientresultsstring += " Anion gap = $aniongapint."
            }
            // This replaces any earlier result; when no field holds a number, the view is set to
            // an empty string.
            ResultsView.text = patientresultsstring


        }
    }
}
