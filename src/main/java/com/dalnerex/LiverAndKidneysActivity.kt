/*
 * Screen that reads liver and kidney lab values, age and sex, and on an Analyze press builds one
 * plain-text interpretation for the results view. onCreate wires the navigation buttons, finds
 * every input once, and keeps the chosen sex in a local variable that the spinner listener
 * updates. The Analyze handler reads that variable and every field at click time. Each value
 * becomes a Float, with -1 meaning missing, and is compared against fixed thresholds. Each finding
 * is appended in a fixed order, followed by R ratio, BUN to creatinine and eGFR findings.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class LiverAndKidneysActivity : ComponentActivity() {

    /**
     * setContentView must run before every findViewById below, since the views are looked up in
     * that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_liverandkidneys)

        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs = findViewById<Button>(R.id.AboutUsButton)
        val Home = findViewById<Button>(R.id.HomeButton)
        val Analyze = findViewById<Button>(R.id.AnalyzeButton)

        // Each navigation button starts its target screen with a plain explicit Intent and does
        // not finish this one.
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

        // Found once here and captured by the Analyze lambda, which reads their current text on
        // each press.
        val alaninetransaminaseapp = findViewById<EditText>(R.id.alaninetransaminasetext)
        val aspartatetransaminaseapp = findViewById<EditText>(R.id.aspartatetransaminasetext)
        val alkalinephosphataseapp = findViewById<EditText>(R.id.alkalinephosphatasetext)
        val gammaglutamyltransferaseapp = findViewById<EditText>(R.id.gammaglutamyltransferasetext)
        val bilirubinapp = findViewById<EditText>(R.id.bilirubintext)
        val directbilirubinapp = findViewById<EditText>(R.id.directbilirubintext)
        val prothrombintimeapp = findViewById<EditText>(R.id.prothrombintimetext)
        val albuminapp = findViewById<EditText>(R.id.albumintext)
        val totalproteinapp = findViewById<EditText>(R.id.totalproteintext)
        val lactatedehydrogenaseapp = findViewById<EditText>(R.id.lactatedehydrogenasetext)
        val bloodureanitrogenlkapp = findViewById<EditText>(R.id.bloodureanitrogenlktext)
        val creatininelkapp = findViewById<EditText>(R.id.creatininelktext)
        val patientsageapp = findViewById<EditText>(R.id.patientsagetext)
        val ResultsView = findViewById<TextView>(R.id.Resultstext)

        val sexspinner = findViewById<Spinner>(R.id.sextext_spinner)
        // List order fixes the positions, so position 0 is "Male".
        val listsex = listOf("Male", "Female")
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listsex)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sexspinner.setAdapter(arrayAdapter)
        // Captured and changed by the listener below. It starts as "Male" to match position 0, so
        // the eGFR block has a known sex even before any selection callback.
        var sexapps = "Male"
        sexspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The item text itself is stored and later compared to "Male" and "Female", so
                // renaming a list entry changes which eGFR constants are chosen.
                sexapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Everything below is recomputed from scratch on each press, and the results text is
        // replaced, not appended to.
        Analyze.setOnClickListener {
            // Empty fields are treated as -1 (not reported)
            val alaninetransaminaseapps = (alaninetransaminaseapp.text.toString())
            // Text that toFloatOrNull cannot parse, such as "abc", also becomes -1, so a typed -1
            // acts exactly like a blank field. Later checks rely on -1 failing every lower bound.
            val alaninetransaminasef: Float = when {
                alaninetransaminaseapps.isNotEmpty() -> (alaninetransaminaseapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val aspartatetransaminaseapps = (aspartatetransaminaseapp.text.toString())
            val aspartatetransaminasef: Float = when {
                aspartatetransaminaseapps.isNotEmpty() -> (aspartatetransaminaseapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val alkalinephosphataseapps = (alkalinephosphataseapp.text.toString())
            val alkalinephosphatasef: Float = when {
                alkalinephosphataseapps.isNotEmpty() -> (alkalinephosphataseapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val gammaglutamyltransferaseapps = (gammaglutamyltransferaseapp.text.toString())
            val gammaglutamyltransferasef: Float = when {
                gammaglutamyltransferaseapps.isNotEmpty() -> (gammaglutamyltransferaseapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val bilirubinapps = (bilirubinapp.text.toString())
            val bilirubinf: Float = when {
                bilirubinapps.isNotEmpty() -> (bilirubinapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val directbilirubinapps = (directbilirubinapp.text.toString())
            val directbilirubinf: Float = when {
                directbilirubinapps.isNotEmpty() -> (directbilirubinapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val prothrombintimeapps = (prothrombintimeapp.text.toString())
            val prothrombintimef: Float = when {
                prothrombintimeapps.isNotEmpty() -> (prothrombintimeapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val albuminapps = (albuminapp.text.toString())
            val albuminf: Float = when {
                albuminapps.isNotEmpty() -> (albuminapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val totalproteinapps = (totalproteinapp.text.toString())
            val totalproteinf: Float = when {
                totalproteinapps.isNotEmpty() -> (totalproteinapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val lactatedehydrogenaseapps = (lactatedehydrogenaseapp.text.toString())
            val lactatedehydrogenasef: Float = when {
                lactatedehydrogenaseapps.isNotEmpty() -> (lactatedehydrogenaseapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val bloodureanitrogenlkapps = (bloodureanitrogenlkapp.text.toString())
            val bloodureanitrogenlkf: Float = when {
                bloodureanitrogenlkapps.isNotEmpty() -> (bloodureanitrogenlkapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            val creatininelkapps = (creatininelkapp.text.toString())
            val creatininelkf: Float = when {
                creatininelkapps.isNotEmpty() -> (creatininelkapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            // Age doubles as the gate for eGFR output: when it is -1, no eGFR text is produced.
            val patientsageapps = (patientsageapp.text.toString())
            val patientsagef: Float = when {
                patientsageapps.isNotEmpty() -> (patientsageapps.toFloatOrNull() ?: -1.0F)
                else -> -1.0F
            }
            var patientresultsstring: String
            // Only this first finding lacks a leading space; every later string starts with one so
            // the pieces join into sentences.
            val alaninetransaminases: String = when {
                // Branches go from the highest threshold down and the first match wins. For
                // example, 200 skips 10000 and 540, matches > 180, and reads "Moderate".
                alaninetransaminasef > 10000 -> "Massive elevation in alanine transaminase."
                alaninetransaminasef > 540 -> "Severe elevation in alanine transaminase."
                alaninetransaminasef > 180 -> "Moderate elevation in alanine transaminase."
                alaninetransaminasef > 72 -> "Mild elevation in alanine transaminase."
                alaninetransaminasef > 36 -> "Borderline elevation in alanine transaminase."
                else -> ""
            }
            patientresultsstring = alaninetransaminases
            val aspartatetransaminases: String = when {
                aspartatetransaminasef > 10000 -> " Massive elevation in aspartate transaminase."
                aspartatetransaminasef > 450 -> " Severe elevation in aspartate transaminase."
                aspartatetransaminasef > 150 -> " Moderate elevation in aspartate transaminase."
                aspartatetransaminasef > 60 -> " Mild elevation in aspartate transaminase."
                aspartatetransaminasef > 30 -> " Borderline elevation in aspartate transaminase."
                else -> ""
            }
            patientresultsstring += aspartatetransaminases
            val alkalinephosphatases: String = when {
                alkalinephosphatasef > 120 -> " Elevated alkaline phosphatase."
                else -> ""
            }
            patientresultsstring += alkalinephosphatases
            // R ratio: transaminase and ALP each relative to their upper limit of normal
            val rratioalt = ((alaninetransaminasef / 36) / (alkalinephosphatasef / 120))
            val rratioast = ((aspartatetransaminasef / 30) / (alkalinephosphatasef / 120))
            // The ALT family needs ALT above AST and the AST family needs AST above ALT, so at
            // most one family adds text. When the two are equal, neither does.
            if (rratioalt > 5 && alaninetransaminasef > 180&& alaninetransaminasef > aspartatetransaminasef) {
                val rratiostringalt: String = when {
                    rratioalt > 5 -> " LFT's indicate hepatocellular dysfunction. Consider viral " +
                            "hepatitis, steatohepatitis, acute Budd-Chiari syndrome, ischemic " +
                            "hepatitis, autoimmune hepatitis, hemochromatosis, medications/toxins, " +
                            "alpha1-antitrypsin deficiency, Wilson's disease, or Celiac disease."
                    else -> ""
                }
                patientresultsstring += rratiostringalt
            }
            // At exactly 5.0 the block above fails (> 5) and this one gives "mixed". With ALT 200
            // and ALP 300, the ratio is 5.56/2.5 ≈ 2.22, which is also mixed.
            if (rratioalt in 2.0..5.0 && alaninetransaminasef > 180&& alaninetransaminasef > aspartatetransaminasef) {
                val rratiostringalt: String = when {
                    rratioalt <= 5 && rratioalt > 2 -> " LFT's indicate mixed pattern etiology."
                    else -> ""
                }
                patientresultsstring += rratiostringalt
            }
            // At exactly 2.0 both ranges include the value, but the inner when above needs > 2. So
            // only this block adds text, giving the cholestatic result.
            if (rratioalt in 0.0..2.0 && alaninetransaminasef > 180&& alaninetransaminasef > aspartatetransaminasef) {
                val rratiostringalt: String = when {
                    rratioalt <= 2 && rratioalt > 0 -> " Choelstatic dysfunction."
                    else -> ""
                }
                patientresultsstring += rratiostringalt
            }
            // Same three-way split as the ALT family, but it requires AST above 150 and uses a
            // different list of causes.
            if (rratioast > 5 && aspartatetransaminasef > 150 && aspartatetransaminasef > alaninetransaminasef) {
                val rratiostringast: String = when {
                    rratioast > 5 -> " LFT's indicate hepatocellular dysfunction. " +
                            "Consider alcohol cirrhosis, steatohepatitis, hemolysis, myopathy, " +
                            "thyroid disease, or excessive exercise."
                    else -> ""
                }
                patientresultsstring += rratiostringast
            }
            if (rratioast in 2.0..5.0 && aspartatetransaminasef > 150 && aspartatetransaminasef > alaninetransaminasef) {
                val rratiostringast: String = when {
                    rratioast <= 5 && rratioast > 2 -> " LFT's indicate mixed pattern etiology."
                    else -> ""
                }
                patientresultsstring += rratiostringast
            }
            if (rratioast in 0.0..2.0 && aspartatetransaminasef > 150 && aspartatetransaminasef > alaninetransaminasef) {
                val rratiostringast: String = when {
                    rratioast <= 2 && rratioast > 0 -> " Cholestatic dysfunction."
                    else -> ""
                }
                patientresultsstring += rratiostringast
            }
            val gammaglutamyltransferases: String = when {
                gammaglutamyltransferasef > 50 -> " Elevated GGT."
                else -> ""
            }
            patientresultsstring += gammaglutamyltransferases
            val bilirubins: String = when {
                bilirubinf > 17 -> " Elevated bilirubin."
                else -> ""
            }
            patientresultsstring += bilirubins
            val directbilirubins: String = when {
                directbilirubinf > 6 -> " Elevated direct bilirubin."
                else -> ""
            }
            patientresultsstring += directbilirubins
            // A value of exactly 12.5 fails both the first and second branches and falls to else,
            // which also gives no text. A missing -1 fails >= 0.
            val prothrombintimes: String = when {
                prothrombintimef > 12.5 -> " Elevated prothrombin time count."
                prothrombintimef < 12.5 && prothrombintimef >= 10.9F -> ""
                prothrombintimef < 10.9F && prothrombintimef >= 0 -> " Decreased prothrombin time count."
                else -> ""
            }
            patientresultsstring += prothrombintimes
            // A missing -1 fails >= 0 and gives nothing. An entered 0 counts as decreased.
            val albumins: String = when {
                albuminf > 50 -> " Elevated albumin."
                albuminf < 50 && albuminf >= 35 -> ""
                albuminf < 35 && albuminf >= 0 -> " Decreased albumin."
                else -> ""
            }
            patientresultsstring += albumins
            // Unlike albumin, the decreased branch needs > 0, so both 0 and -1 produce no text.
            val totalproteins: String = when {
                totalproteinf > 80 -> " Elevated total protein."
                totalproteinf < 80 && totalproteinf >= 60 -> ""
                totalproteinf < 60 && totalproteinf > 0 -> " Decreased total protein."
                else -> ""
            }
            patientresultsstring += totalproteins
            val lactatedehydrogenases: String = when {
                lactatedehydrogenasef > 150 -> " Elevated lactate dehydrogenase."
                lactatedehydrogenasef < 150 && lactatedehydrogenasef >= 50 -> ""
                lactatedehydrogenasef < 50 && lactatedehydrogenasef > 0 -> " Decreased lactate dehydrogenase."
                else -> ""
            }
            patientresultsstring += lactatedehydrogenases
            // BUN and creatinine also report a normal range, unlike the liver values, which stay
            // silent when normal.
            val bloodureanitrogenlks: String = when {
                bloodureanitrogenlkf > 20 -> " Elevated BUN."
                bloodureanitrogenlkf >= 5 -> " Normal BUN."
                bloodureanitrogenlkf < 5 && bloodureanitrogenlkf > 0 -> " Decreased BUN."
                else -> ""
            }
            patientresultsstring += bloodureanitrogenlks
            val creatininelks: String = when {
                creatininelkf > 1.2F -> " Elevated creatinine."
                creatininelkf < 1.2F && creatininelkf >= 0.5 -> " Normal creatinine."
                creatininelkf < 0.5 && creatininelkf > 0 -> " Decreased creatinine."
                else -> ""
            }
            patientresultsstring += creatininelks
            // Example: BUN 30 with creatinine 1.0 gives 30, which is prerenal; BUN 15 gives 15,
            // which is the postrenal message. Each branch also requires both inputs to be present,
            // that is, not truncating to -1.
            val bundivcr = bloodureanitrogenlkf / creatininelkf
            val bundivcrstring: String = when {
                bundivcr > 20 && (bloodureanitrogenlkf.toInt() != -1 && creatininelkf.toInt() != -1) -> " Prerenal kidney injury indicating hypoperfusion of the kidneys (ie. dehydration)."
                bundivcr > 12 && (bloodureanitrogenlkf.toInt() != -1 && creatininelkf.toInt() != -1) -> " Cannot rule out postrenal disease."
                bundivcr > 0 && (bloodureanitrogenlkf.toInt() != -1 && creatininelkf.toInt() != -1) -> " Intrarenal kidney injury (ie. liver disease, malnutrition)."
                else -> ""
            }
            patientresultsstring += bundivcrstring
            // Sex-specific constants for the eGFR equation
            var kvalue = 0.90
            var alphavalue = -0.302
            var onefourtytwo = 142
            var betavalue = 1.012
            when {
                sexapps == "Male" -> {
                    kvalue = 0.90
                    alphavalue = -0.302
                    onefourtytwo = 142
                    betavalue = 1.0
                }

                sexapps == "Female" -> {
                    kvalue = 0.70
                    alphavalue = -0.241
                    onefourtytwo = 142
                    betavalue = 1.012
                }

                else -> {
                    // A negative multiplier makes egfr negative, so every eGFR branch fails and no
                    // eGFR text is added.
                    onefourtytwo = -1
                }
            }
            // Dividing creatinine by the sex constant and splitting at 1.0 means only one of the
            // two power terms changes the result. The other term is 1.0 raised to a power.
            val ckdcalc = (creatininelkf / kvalue)
            val ckdcalcmin = min(ckdcalc, 1.0)
            val ckdcalcmax = max(ckdcalc, 1.0)
            // Example: male, creatinine 1.0, age 50 gives ckdcalc ≈ 1.111. That yields 142 × 1 ×
            // 1.111^-1.2 (≈ 0.881) × 0.9938^50 (≈ 0.733) × 1.0 ≈ 91.7, which prints as 91.
            val egfr = (onefourtytwo) * (ckdcalcmin.pow(alphavalue)) * (ckdcalcmax.pow(-1.200)) * (0.9938.pow(patientsagef.toDouble())) * (betavalue)
            // The branches use descending lower bounds, and toInt truncates the displayed value,
            // so 59.9 is shown as 59 and staged as 3a.
            val egfrstring: String = when {
                egfr >= 90 && patientsagef.toInt() != -1 ->  // stage 1
                    " eGFR = ${egfr.toInt()}. " +
                            "Normal eGFR, potentially Stage 1 CKD if structural renal damage present."
                egfr >= 60.0 && patientsagef.toInt() != -1 ->  // stage 2
                    " eGFR = ${egfr.toInt()}. Stage 2 Chronic Kidney Disease."
                egfr >= 45.0 && patientsagef.toInt() != -1 ->  // stage 3a
                    " eGFR = ${egfr.toInt()}. Stage 3a Chronic Kidney Disease."
                egfr >= 30.0 && patientsagef.toInt() != -1 ->  // stage 3b
                    " eGFR = ${egfr.toInt()}. Stage 3b Chronic Kidney Disease."
                egfr >= 15.0 && patientsagef.toInt() != -1 ->  // stage 4
                    " eGFR = ${egfr.toInt()}. Stage 4 Chronic Kidney Disease."
                egfr > 0.0 && patientsagef.toInt() != -1 ->  // stage 5
                    " eGFR = ${egfr.toInt()}. Stage 5 Chronic Kidney Disease (end-stage)."
                else -> ""
            }
            // The closing sentence is appended on every press, even when no finding was added.
            patientresultsstring += egfrstring + " Other labs if reported are unremarkable."
            ResultsView.text = patientresultsstring
        }

    }
}
