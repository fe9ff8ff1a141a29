/*
 * Collects a patient's vital signs from seven text fields and, when Analyze is tapped, turns them
 * into one line of short findings shown in a results text view; three other buttons open other
 * screens. Each tap re-reads every field, converts it to a Float and uses -1 to mark a blank or
 * unreadable entry. Each vital is then checked against fixed thresholds in its own if/else chain,
 * each of which adds at most one sentence. Nothing is kept between taps: the result string is
 * rebuilt from empty every time.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class VitalsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This must run before the findViewById calls below, because they search the layout it
        // inflates.
        setContentView(R.layout.activity_vitals)

        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs = findViewById<Button>(R.id.AboutUsButton)
        val Home = findViewById<Button>(R.id.HomeButton)
        val Analyze = findViewById<Button>(R.id.AnalyzeButton)
        // Each navigation button starts its target through an explicit Intent; this activity is
        // not finished, so it stays on the back stack.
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

        val temperaturefapp = findViewById<EditText>(R.id.temperatureftext)
        val temperaturecapp = findViewById<EditText>(R.id.temperaturectext)
        val hrapp = findViewById<EditText>(R.id.hrtext)
        val rrapp = findViewById<EditText>(R.id.rrtext)
        val sysbpapp = findViewById<EditText>(R.id.sysbptext)
        val diabpapp = findViewById<EditText>(R.id.diabptext)
        val o2satapp = findViewById<EditText>(R.id.o2sattext)
        // These are declared without values, which Kotlin allows because the click lambda assigns
        // each one on every path before reading it; the lambda captures them and overwrites them
        // on each tap.
        var temperaturefs : String
        var temperaturecs : String
        var hrs : String
        var rrs : String
        var sysbps : String
        var diabps : String
        var o2sats : String
        var temperaturef: Float
        var temperaturec: Float
        var hr: Float
        var rr: Float
        var o2sat: Float
        var sysbp: Float
        var diabp: Float
        var patientresultsstring: String

        val ResultsView = findViewById<TextView>(R.id.Resultstext)
        Analyze.setOnClickListener{

            // empty fields are marked with -1
            temperaturefs = temperaturefapp.text.toString()
            // Both a blank field and text that does not parse (for example "abc") become -1. Every
            // later chain needs a value above 0, so -1, 0 and any negative input all add no
            // sentence.
            if (temperaturefs.length > 0) {
                temperaturef = temperaturefs.toFloatOrNull() ?: -1.0f
            } else {
                temperaturef = -1.0f
            }
            temperaturecs = temperaturecapp.text.toString()
            if (temperaturecs.length > 0) {
                temperaturec = temperaturecs.toFloatOrNull() ?: -1.0f
            } else {
                temperaturec = -1.0f
            }
            hrs = hrapp.text.toString()
            if (hrs.length > 0){
                hr = hrs.toFloatOrNull() ?: -1.0f
            }else{
                hr = -1.0f
            }
            rrs = rrapp.text.toString()
            if (rrs.length > 0){
                rr = rrs.toFloatOrNull() ?: -1.0f
            } else{
                rr = -1.0f
            }
            sysbps = sysbpapp.text.toString()
            if (sysbps.length > 0){
                sysbp = sysbps.toFloatOrNull() ?: -1.0f
            } else{
                sysbp = -1.0f
            }
            diabps = diabpapp.text.toString()
            if (diabps.length > 0){
                diabp = diabps.toFloatOrNull() ?: -1.0f
            } else{
                diabp = -1.0f
            }
            o2sats = o2satapp.text.toString()
            if (o2sats.length > 0){
                o2sat = o2sats.toFloatOrNull() ?: -1.0f
            } else{
                o2sat = -1.0f
                }
//            temperature - fever; normal; hypotemperature
            // first in F, then in C
            // F: fever > 100.4; mildly elevated > 99.1; normal > 97.8; mildly decreased > 95.0; below that clinical hypothermia
            patientresultsstring = ""
            // The first matching band wins and the bounds are strict. For example, 99.5 gives
            // "mildly elevated", and exactly 100.4 also lands there, not in fever.
            if (temperaturef > 100.4f){
                patientresultsstring += "Febrile (fever) or clinical hyperthermia."
            } else if (temperaturef > 99.1){
                patientresultsstring += "Temperature mildly elevated."
            } else if (temperaturef > 97.8f){
                patientresultsstring += "Normal temperature."
            } else if (temperaturef > 95.0){
                patientresultsstring += "Temperature mildly decreased."
            } else if(temperaturef > 0){
                patientresultsstring += "Clinical hypothermia."
            } else {
                patientresultsstring += ""
            }
            // The Celsius chain runs separately from the Fahrenheit one, so filling in both fields
            // appends two temperature sentences, which need not agree. For example, 37.5 gives
            // "mildly elevated".
            if (temperaturec > 38){
                patientresultsstring += "Febrile (fever) or clinical hyperthermia."
            } else if (temperaturec > 37.2f){
                patientresultsstring += "Temperature mildly elevated."
            } else if (temperaturec > 36.1){
                patientresultsstring += "Normal temperature."
            } else if (temperaturec > 35){
                patientresultsstring += "Temperature mildly decreased."
            } else if(temperaturec > 0){
                patientresultsstring += "Clinical hypothermia."
            } else{
                patientresultsstring += ""
            }

            // The upper bound is strict and the lower one inclusive: 100 and 60 both count as
            // normal, and 59 counts as bradycardia.
            if (hr > 100){
                patientresultsstring += " Tachycardia."
            } else if (hr >= 60){
                patientresultsstring += " Normal heart rate."
            } else if (hr > 0){
                patientresultsstring += " Bradycardia."
            } else {
                patientresultsstring += ""
            }

            // 20 and 12 both count as a normal rate; 21 gives tachypnea and 11 gives bradypnea.
            if (rr > 20){
                patientresultsstring += " Tachypnea."
            } else if (rr >= 12){
                patientresultsstring += " Normal respiratory rate."
            } else if (rr > 0){
                patientresultsstring += " Bradypnea."
            } else{ patientresultsstring += ""}

            // 95 itself counts as low, because the normal band needs more than 95; 90 is also low,
            // and 89 is hypoxemia.
            if (o2sat > 95){
                patientresultsstring += " Normal oxygen saturation."
            } else if (o2sat >= 90){
                patientresultsstring += " Low oxygen saturation."
            } else if (o2sat > 0){
                patientresultsstring += " Hypoxemia."
            } else{ patientresultsstring += ""}

            // Branch order matters because the first match wins. A hypertension stage needs only
            // one reading in its band. For example, 110/95 is stage 2 because diastolic is 90 or
            // more.
            if (sysbp >= 140 || diabp >= 90){
                patientresultsstring += " Stage 2 hypertension."
            } else if (sysbp >= 130 || diabp >= 80){
                // This branch is reached only when systolic is below 140 and diastolic below 90;
                // for example, 125/85 gives stage 1.
                patientresultsstring += " Stage 1 hypertension."
            } else if (sysbp >= 120 && diabp < 80){
                patientresultsstring += " Elevated blood pressure."
            } else if (sysbp >= 90 && diabp > 60){
                // Diastolic must be strictly above 60, so 110/60 falls through to hypotension,
                // while 110/70 is normal.
                patientresultsstring += " Normal blood pressure."
            } else if (sysbp > 0 && diabp > 0) {
                        patientresultsstring += " Hypotension."
            }
            else{patientresultsstring += ""}

            // Diastolic plus one third of the pulse pressure, in Float arithmetic: 120/80 gives
            // 40/3 + 80 = 93.33.
            val MeanArterialPressure = (sysbp - diabp) / 3 + diabp
            // toInt truncates toward zero, so 93.33 is shown as 93.
            val MeanArterialPressureInt = MeanArterialPressure.toInt()
            if (MeanArterialPressure > 90){
                patientresultsstring += " Elevated mean arterial pressure: $MeanArterialPressureInt."
            } else{
                patientresultsstring += ""
            }
        // This runs inside the listener after all checks. When no vital produced a sentence, it
        // sets an empty string, which clears any earlier result.
        ResultsView.text = patientresultsstring
        }
        }
        }
