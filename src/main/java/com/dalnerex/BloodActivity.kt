/*
 * Turns the values typed into fifteen blood-count fields into a written interpretation when the
 * Analyze button is tapped, and lets the user jump to the home, references and about-us screens.
 * Every view is looked up once in onCreate and captured by the click handler, which reads all the
 * fields again on each tap. Each value goes through its own top-down threshold ladder, which picks
 * one sentence, and the sentences are appended in a fixed order. The RDW and MCV ladders also set
 * flags that a final step pairs into possible anemia causes, and the whole string replaces the
 * result text.
 */
package com.dalnerex

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class BloodActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_blood)

        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs = findViewById<Button>(R.id.AboutUsButton)
        val Home = findViewById<Button>(R.id.HomeButton)
        val Analyze = findViewById<Button>(R.id.AnalyzeButton)

        // Each navigation button starts a new activity and does not call finish, so this screen is
        // not closed by the jump.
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

        // These fields are read only inside the Analyze handler, so nothing is parsed until the
        // button is tapped.
        val hemoglobinapp = findViewById<EditText>(R.id.hemoglobintext)
        val hematocritapp = findViewById<EditText>(R.id.hematocrittext)
        val plateletsapp = findViewById<EditText>(R.id.plateletstext)
        val wbcsapp = findViewById<EditText>(R.id.wbcstext)
        val reticulocytecountapp = findViewById<EditText>(R.id.reticulocytecounttext)
        val rbcsapp = findViewById<EditText>(R.id.rbcstext)
        val rcdwapp = findViewById<EditText>(R.id.rcdwtext)
        val mcvapp = findViewById<EditText>(R.id.mcvtext)
        val mchapp = findViewById<EditText>(R.id.mchtext)
        val mchcapp = findViewById<EditText>(R.id.mchctext)
        val neutrophilsapp = findViewById<EditText>(R.id.neutrophilstext)
        val lymphocytesapp = findViewById<EditText>(R.id.lymphocytestext)
        val monocytesapp = findViewById<EditText>(R.id.monocytestext)
        val eosinophilsapp = findViewById<EditText>(R.id.eosinophilstext)
        val basophilsapp = findViewById<EditText>(R.id.basophilstext)
        // Receives the combined interpretation, which replaces its text on each tap and is never
        // appended to it.
        val ResultsView = findViewById<TextView>(R.id.Resultstext)


        // All locals below are created again on each tap, so flags and strings from an earlier
        // analysis never carry into the next one.
        Analyze.setOnClickListener {
            // Empty fields are marked with -1 so they produce no output below
            var hemoglobinapps = hemoglobinapp.text.toString()
            var hemoglobinappf = -1.0f
            // Empty text, and text that is not a number, keep the -1 marker and are skipped.
            if (hemoglobinapps.isNotEmpty()) {
                hemoglobinappf = hemoglobinapps.toFloatOrNull() ?: -1.0f
            }

            // Every field repeats the same parse. For example "abc" and "" both leave -1, while
            // "-3" parses to -3.0 and later falls through every ladder just like the marker.
            var hematocritapps = hematocritapp.text.toString()
            var hematocritappf = -1.0f
            if (hematocritapps.isNotEmpty()) {
                hematocritappf = hematocritapps.toFloatOrNull() ?: -1.0f
            }

            var plateletsapps = plateletsapp.text.toString()
            var plateletsappf = -1.0f
            if (plateletsapps.isNotEmpty()) {
                plateletsappf = plateletsapps.toFloatOrNull() ?: -1.0f
            }

            var wbcsapps = wbcsapp.text.toString()
            var wbcsappf = -1.0f
            if (wbcsapps.isNotEmpty()) {
                wbcsappf = wbcsapps.toFloatOrNull() ?: -1.0f
            }

            var reticulocytecountapps = reticulocytecountapp.text.toString()
            var reticulocytecountappf = -1.0f
            if (reticulocytecountapps.isNotEmpty()) {
                reticulocytecountappf = reticulocytecountapps.toFloatOrNull() ?: -1.0f
            }

            var rbcsapps = rbcsapp.text.toString()
            var rbcsappf = -1.0f
            if (rbcsapps.isNotEmpty()) {
                rbcsappf = rbcsapps.toFloatOrNull() ?: -1.0f
            }

            var rcdwapps = rcdwapp.text.toString()
            var rcdwappf = -1.0f
            if (rcdwapps.isNotEmpty()) {
                rcdwappf = rcdwapps.toFloatOrNull() ?: -1.0f
            }

            var mcvapps = mcvapp.text.toString()
            var mcvappf = -1.0f
            if (mcvapps.isNotEmpty()) {
                mcvappf = mcvapps.toFloatOrNull() ?: -1.0f
            }

            var mchapps = mchapp.text.toString()
            var mchappf = -1.0f
            if (mchapps.isNotEmpty()) {
                mchappf = mchapps.toFloatOrNull() ?: -1.0f
            }

            var mchcapps = mchcapp.text.toString()
            var mchcappf = -1.0f
            if (mchcapps.isNotEmpty()) {
                mchcappf = mchcapps.toFloatOrNull() ?: -1.0f
            }

            var neutrophilsapps = neutrophilsapp.text.toString()
            var neutrophilsappf = -1.0f
            if (neutrophilsapps.isNotEmpty()) {
                neutrophilsappf = neutrophilsapps.toFloatOrNull() ?: -1.0f
            }

            var lymphocytesapps = lymphocytesapp.text.toString()
            var lymphocytesappf = -1.0f
            if (lymphocytesapps.isNotEmpty()) {
                lymphocytesappf = lymphocytesapps.toFloatOrNull() ?: -1.0f
            }

            var monocytesapps = monocytesapp.text.toString()
            var monocytesappf = -1.0f
            if (monocytesapps.isNotEmpty()) {
                monocytesappf = monocytesapps.toFloatOrNull() ?: -1.0f
            }

            var eosinophilsapps = eosinophilsapp.text.toString()
            var eosinophilsappf = -1.0f
            if (eosinophilsapps.isNotEmpty()) {
                eosinophilsappf = eosinophilsapps.toFloatOrNull() ?: -1.0f
            }

            var basophilsapps = basophilsapp.text.toString()
            var basophilsappf = -1.0f
            if (basophilsapps.isNotEmpty()) {
                basophilsappf = basophilsapps.toFloatOrNull() ?: -1.0f
            }

            // Branches are tested from the top and the first match wins: 12.5 fails > 18 and >=
            // 13, then passes >= 11, giving "Mild anemia.". A typed 0 counts as severe anemia
            // because the last bound is >= 0, and only negatives, including the -1 marker, give an
            // empty string.
            hemoglobinapps = if (hemoglobinappf > 18.0f)
                "Erythrocytosis."
            else if (hemoglobinappf >= 13.0f)
                "Normal hemoglobin."
            else if (hemoglobinappf >= 11.0f)
                "Mild anemia."
            else if (hemoglobinappf >= 8.0f)
                "Moderate anemia."
            else if (hemoglobinappf >= 0.0f)
                "Severe anemia."
            else
                ""
            // Hemoglobin opens the result, which is why its sentences lack the leading space that
            // every later sentence carries.
            var patientresultsstring = hemoglobinapps

            // Unlike hemoglobin, the lowest band here needs a value above 0, so a typed 0 is
            // treated the same as a blank field and adds nothing.
            hematocritapps = if (hematocritappf > 54)
                " Elevated hematocrit."
            else if (hematocritappf >= 36)
                " Normal hematocrit."
            else if (hematocritappf > 0)
                " Decreased hematocrit."
            else
                ""

            patientresultsstring += hematocritapps

            // There are two upper bands: 430 passes > 400 but not > 450 and reads as elevated,
            // while 451 reads as thrombocytosis. A typed 0 still counts as thrombocytopenia
            // because the floor is >= 0.
            plateletsapps = if (plateletsappf > 450)
                " Thrombocytosis."
            else if (plateletsappf > 400)
                " Elevated platelets."
            else if (plateletsappf >= 150)
                " Normal platelets."
            else if (plateletsappf >= 0)
                " Thrombocytopenia."
            else
                ""

            patientresultsstring += plateletsapps

            // Exactly 4.5 is normal, and exactly 11 is still normal, because leukocytosis needs
            // more than 11.
            wbcsapps = if (wbcsappf > 11)
                " Leukocytosis (consider inflammation or myeloproliferation)."
            else if (wbcsappf >= 4.5)
                " Normal WBC."
            else if (wbcsappf > 0)
                " Leukopenia."
            else
                ""

            patientresultsstring += wbcsapps

            // A typed 0 is reported as a decreased count, because the lowest band starts at >= 0.
            reticulocytecountapps = if (reticulocytecountappf > 2.5)
                " Elevated reticulocyte count."
            else if (reticulocytecountappf >= 0.5)
                " Normal reticulocyte count."
            else if (reticulocytecountappf >= 0)
                " Decreased reticulocyte count."
            else
                ""

            patientresultsstring += reticulocytecountapps

            // Values above 0 and below 4.6 are reported as decreased, while 0 itself and negatives
            // add nothing.
            rbcsapps = if (rbcsappf > 6.2)
                " Elevated RBC."
            else if (rbcsappf >= 4.6f)
                " Normal RBC."
            else if (rbcsappf > 0)
                " Decreased RBC (consider agglutination or dilution)."
            else
                ""

            patientresultsstring += rbcsapps

            // At most one flag of each trio is set, because the if-else branches exclude each
            // other. A blank or non-positive field leaves all three false.
            var elevatedrdw = false
            var normalrdw = false
            var decreasedrdw = false

            // Example: 16 passes > 15, so the elevated sentence is added and elevatedrdw becomes
            // true for the anemia step below. Exactly 15 falls into the normal band.
            rcdwapps = if (rcdwappf > 15)
            {
                elevatedrdw = true
                " Elevated RBC Distribution Width."
            }
            else if (rcdwappf >= 11.5)
            {
                normalrdw = true
                " Normal RBC Distribution Width."
            }
            else if (rcdwappf > 0)
            {
                decreasedrdw = true
                " Decreased RBC Distribution Width."
            }
            else
                ""

            patientresultsstring += rcdwapps

            // As with RDW, the chosen MCV band is both reported and remembered for the anemia
            // pairing.
            var macrocytic = false
            var normocytic = false
            var microcytic = false

            // Example: 70 fails > 100 and >= 80 but passes > 0, so microcytic is set.
            mcvapps = if (mcvappf > 100)
            {
                macrocytic = true
                " Elevated MCV (macrocytic)."
            }
            else if (mcvappf >= 80)
            {
                normocytic = true
                " Normal MCV."
            }
            else if (mcvappf > 0)
            {
                microcytic = true
                " Decreased MCV (microcytic)."
            }
            else
                ""

            patientresultsstring += mcvapps

            // Normal MCH runs from 27 to 32 inclusive, so 32.5 is elevated and 26.9 is decreased.
            mchapps = if (mchappf > 32)
                " Elevated MCH."
            else if (mchappf >= 27)
                " Normal MCH."
            else if (mchappf > 0)
                " Decreased MCH."
            else
                ""

            patientresultsstring += mchapps

            // Normal MCHC is 32 to 36 inclusive, and only values above 36 get the hyperchromia
            // wording.
            mchcapps = if (mchcappf > 36)
                " Elevated MCHC (hyperchromia, consider - hemoglobinopathies or artifact)."
            else if (mchcappf >= 32)
                " Normal MCHC."
            else if (mchcappf > 0)
                " Decreased MCHC (hypochromia, consider - iron/copper/pyrodoxine deficiency or lead poisoning)."
            else
                ""

            patientresultsstring += mchcapps

            // These ladders compare against values in the hundreds and thousands, so a small entry
            // such as 60 passes only > 0 and is reported as neutropenia.
            neutrophilsapps = if (neutrophilsappf > 8000)
                " Neutrophilia."
            else if (neutrophilsappf >= 1500)
                " Normal neutrophil count."
            else if (neutrophilsappf > 0)
                " Neutropenia."
            else
                ""

            patientresultsstring += neutrophilsapps

            // Anything from 1000 to 4000 inclusive is normal, so 999 gives lymphocytopenia.
            lymphocytesapps = if (lymphocytesappf > 4000)
                " Lymphocytosis."
            else if (lymphocytesappf >= 1000)
                " Normal lymphocyte count."
            else if (lymphocytesappf > 0)
                " Lymphocytopenia."
            else
                ""

            patientresultsstring += lymphocytesapps

            // The normal band spans 200 to 1000 inclusive.
            monocytesapps = if (monocytesappf > 1000)
                " Monocytosis."
            else if (monocytesappf >= 200)
                " Normal monocyte count."
            else if (monocytesappf > 0)
                " Monocytopenia."
            else
                ""

            patientresultsstring += monocytesapps

            // Here zero has its own band: a typed 0 gives eosinopenia and any positive value up to
            // 500 gives the normal sentence. A blank or negative field adds nothing.
            eosinophilsapps = if (eosinophilsappf > 500)
                " Eosinophilia."
            else if (eosinophilsappf > 0)
                " Normal eosinophil count (consider eosinopenia)."
            else if (eosinophilsappf == 0.0f)
                " Eosinopenia."
            else
                ""

            patientresultsstring += eosinophilsapps

            // Uses the same three-way split as eosinophils, with 200 as the upper bound.
            basophilsapps = if (basophilsappf > 200)
                " Basophilia."
            else if (basophilsappf > 0)
                " Normal basophil count (consider basopenia)."
            else if (basophilsappf == 0.0f)
                " Basopenia."
            else
                ""

            patientresultsstring += basophilsapps

            // Anemia classification from RDW combined with MCV
            val anemiaclassstring = if (normalrdw && microcytic)
                " Consider thalassemia, anemia of chronic disease, or lead poisoning."
            else if (normalrdw && normocytic)
                " Consider anemia of chronic disease, acute hemorrhage, hereditary spherocytosis, chornic liver disease, chronic lymphocytic leukemia, or chronic myelocytic leukemia."
            else if (normalrdw && macrocytic)
                " Consider aplastic anemia, chronic liver disease, myelodysplastic syndrome, hypothyroidism, or alcohol use."
            else if (elevatedrdw && microcytic)
                " Consider iron deficiency, red cell fragmentation, or sideroblastic anemia."
            else if (elevatedrdw && normocytic)
                " Consider early iron or folate deficiency, mixed deficiency, sickle cell anemia, sideroblastic anemia, or myelofibrosis."
            else if (elevatedrdw && macrocytic)
                " Consider folate deficiency, vitamin B12 deficiency, myelodysplastic syndrome, immune hemolytic anemia, or cold agglutination."
            else if (elevatedrdw && normalrdw && decreasedrdw && macrocytic && normocytic && microcytic)
                ""
            else if (!elevatedrdw && !normalrdw && !decreasedrdw && !macrocytic && !normocytic && !microcytic)
                ""
            else
                ""

            // The pairing adds text only for normal or elevated RDW combined with one MCV flag,
            // which is six cases in all. Decreased RDW, or a blank RDW or MCV field, adds nothing.
            // Example: RDW 16 with MCV 70 matches elevated and microcytic and appends the
            // iron-deficiency line.
            patientresultsstring += anemiaclassstring

            // If every field was blank or unparsable, every piece is empty and the result view is
            // cleared.
            ResultsView.text = patientresultsstring


        }

    }
}
