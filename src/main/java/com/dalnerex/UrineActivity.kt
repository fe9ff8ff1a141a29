/*
 * Turns a urinalysis entry form into a block of explanatory text. onCreate wires three navigation
 * buttons, two free-text number fields and fifteen dropdowns. Each dropdown's listener copies its
 * chosen label into a local string variable that starts as "N/A". When Analyze is tapped, the
 * click handler parses the two number fields, maps each captured label to a remark through exact
 * string comparisons, joins the remarks in a fixed order and shows them. The listeners and the
 * Analyze handler share these captured locals, so the handler reads whatever each dropdown last
 * reported before the tap.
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

/**
 * All of this screen's state lives in locals of onCreate, held by listener lambdas and anonymous
 * objects; the class declares no fields of its own.
 */
class UrineActivity : ComponentActivity() {
    /**
     * Builds the whole screen in one pass: layout, navigation, the fifteen dropdowns with their
     * listeners, then the Analyze handler that reads what they collected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // setContentView has to come before every findViewById below, because those calls search
        // the view tree it inflates.
        setContentView(R.layout.activity_urine)
        // Three of these buttons only navigate; Analyze is the one that builds the remark text
        // from the form.
        val References = findViewById<Button>(R.id.ReferencesButton)
        val AboutUs = findViewById<Button>(R.id.AboutUsButton)
        val Home = findViewById<Button>(R.id.HomeButton)
        val Analyze = findViewById<Button>(R.id.AnalyzeButton)
        // Each navigation tap starts the target activity with an explicit Intent. This screen does
        // not call finish, so it is left in place when the target starts.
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

        // The two numeric inputs are read as raw text only when Analyze is tapped; nothing is
        // parsed or checked while the user types.
        val uphapp = findViewById<EditText>(R.id.uphtext)
        val specificgravityapp = findViewById<EditText>(R.id.specificgravitytext)
        // Output view; its whole text is replaced on every Analyze tap.
        val ResultsView = findViewById<TextView>(R.id.Resultstext)
        // Captured both by the listener below and by the Analyze handler. Kotlin lets lambdas and
        // anonymous objects write to a captured var, so both see the same value. "N/A" matches the
        // first list entry, so the stored value agrees with the dropdown before any selection
        // arrives.
        var colorapps = "N/A"
        val colorspinner = findViewById<Spinner>(R.id.colortext)
        // These labels are shown to the user and are also the keys compared in the Analyze
        // handler. Renaming an entry here without changing the matching comparison makes that
        // choice produce no remark.
        val colorlist = listOf("N/A","Yellow","Amber", "Brown/Black", "Dark Yellow", "Green/Blue", "Orange", "Pink/Red")
        // ArrayAdapter shows each string in the built-in single-line item layout. The dropdown
        // resource set next applies only to the opened list.
        val colorarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, colorlist)
        colorarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        colorspinner.adapter = colorarrayAdapter
        // Stores the label of the chosen row, not its position, so reordering the list does not
        // change which remark a label produces.
        colorspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                colorapps = parent.getItemAtPosition(position).toString()
            }
            // Left empty, so a lost selection keeps the previous label instead of going back to
            // "N/A".
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Same pattern as color: a captured var seeded with the first list entry and updated only
        // by this dropdown's listener.
        var appearanceapps = "N/A"
        val appearancespinner = findViewById<Spinner>(R.id.appearancetext)
        // In the Analyze handler only "Cloudy/Turbid" yields a remark; the clear option and N/A
        // leave it empty.
        val appearancelist = listOf("N/A","Clear/Transluscent", "Cloudy/Turbid")
        val appearancearrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, appearancelist)
        appearancearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        appearancespinner.adapter = appearancearrayAdapter
        appearancespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                appearanceapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var uglucoseapps = "N/A"
        val uglucosespinner = findViewById<Spinner>(R.id.uglucosetext)
        // Glucose, ketones, blood, protein and bilirubin below all use the N/A/Positive/Negative
        // list, and for each of them only Positive adds a remark.
        val uglucoselist = listOf("N/A","Positive", "Negative")
        val uglucosearrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, uglucoselist)
        uglucosearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        uglucosespinner.adapter = uglucosearrayAdapter
        uglucosespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                uglucoseapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var ketonesapps = "N/A"
        val ketonesspinner = findViewById<Spinner>(R.id.ketonestext)
        val ketoneslist = listOf("N/A","Positive", "Negative")
        val ketonesarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, ketoneslist)
        ketonesarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        ketonesspinner.adapter = ketonesarrayAdapter
        ketonesspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                ketonesapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var ubloodapps = "N/A"
        val ubloodspinner = findViewById<Spinner>(R.id.ubloodtext)
        val ubloodlist = listOf("N/A","Positive", "Negative")
        val ubloodarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, ubloodlist)
        ubloodarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        ubloodspinner.adapter = ubloodarrayAdapter
        ubloodspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                ubloodapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Protein follows the same pattern as the chemistry dropdowns above; its label is compared
        // only when Analyze runs.
        var uproteinapps = "N/A"
        val uproteinspinner = findViewById<Spinner>(R.id.uproteintext)
        val uproteinlist = listOf("N/A","Positive", "Negative")
        val uproteinarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, uproteinlist)
        uproteinarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        uproteinspinner.adapter = uproteinarrayAdapter
        uproteinspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                uproteinapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Bilirubin uses the same three-entry list; a Positive choice maps to a single sentence.
        var ubilirubinapps = "N/A"
        val ubilirubinspinner = findViewById<Spinner>(R.id.ubilirubintext)
        val ubilirubinlist = listOf("N/A","Positive", "Negative")
        val ubilirubinarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, ubilirubinlist)
        ubilirubinarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        ubilirubinspinner.adapter = ubilirubinarrayAdapter
        ubilirubinspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                ubilirubinapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var urobilinogenapps = "N/A"
        val urobilinogenspinner = findViewById<Spinner>(R.id.urobilinogentext)
        // Besides N/A, this list has a high, a middle and a negative choice. In the Analyze
        // handler Elevated and Negative each produce a remark, while the middle choice and N/A add
        // nothing.
        val urobilinogenlist = listOf("N/A","Elevated","0.1mg/dl to 1mg/dl", "Negative")
        val urobilinogenarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, urobilinogenlist)
        urobilinogenarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        urobilinogenspinner.adapter = urobilinogenarrayAdapter
        urobilinogenspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                urobilinogenapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var nitriteapps = "N/A"
        val nitritespinner = findViewById<Spinner>(R.id.nitritetext)
        // Nitrite is the only Positive/Negative dropdown whose Negative choice also produces a
        // remark.
        val nitritelist = listOf("N/A","Positive", "Negative")
        val nitritearrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, nitritelist)
        nitritearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        nitritespinner.adapter = nitritearrayAdapter
        nitritespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                nitriteapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var leukocyteesteraseapps = "N/A"
        val leukocyteesterasespinner = findViewById<Spinner>(R.id.leukocyteesterasetext)
        // Leukocyte esterase: only Positive maps to a remark; Negative and N/A leave it empty.
        val leukocyteesteraselist = listOf("N/A","Positive", "Negative")
        val leukocyteesterasearrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, leukocyteesteraselist)
        leukocyteesterasearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        leukocyteesterasespinner.adapter = leukocyteesterasearrayAdapter
        leukocyteesterasespinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                leukocyteesteraseapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The WBC, RBC and bacteria dropdowns follow the same Positive/Negative pattern. On
        // Positive each adds one fixed sentence.
        var uwbcapps = "N/A"
        val uwbcspinner = findViewById<Spinner>(R.id.uwbctext)
        val uwbclist = listOf("N/A","Positive", "Negative")
        val uwbcarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, uwbclist)
        uwbcarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        uwbcspinner.adapter = uwbcarrayAdapter
        uwbcspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                uwbcapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var urbcapps = "N/A"
        val urbcspinner = findViewById<Spinner>(R.id.urbctext)
        val urbclist = listOf("N/A","Positive", "Negative")
        val urbcarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, urbclist)
        urbcarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        urbcspinner.adapter = urbcarrayAdapter
        urbcspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                urbcapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var bacteriaapps = "N/A"
        val bacteriaspinner = findViewById<Spinner>(R.id.bacteriatext)
        val bacterialist = listOf("N/A","Positive", "Negative")
        val bacteriaarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, bacterialist)
        bacteriaarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bacteriaspinner.adapter = bacteriaarrayAdapter
        bacteriaspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                bacteriaapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var epithelialcellsapps = "N/A"
        val epithelialcellsspinner = findViewById<Spinner>(R.id.epithelialcellstext)
        // Only the over-20 choice produces a remark; the at-or-below-20 choice, Negative and N/A
        // add nothing.
        val epithelialcellslist = listOf("N/A","Less than or equal to 20 cells per high-power field", "Over 20 cells per high-power field", "Negative")
        val epithelialcellsarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, epithelialcellslist)
        epithelialcellsarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        epithelialcellsspinner.adapter = epithelialcellsarrayAdapter
        epithelialcellsspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                epithelialcellsapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var crystalsapps = "N/A"
        val crystalsspinner = findViewById<Spinner>(R.id.crystalstext)
        // Each entry after Negative maps to its own remark in the Analyze handler, one sentence
        // per crystal type.
        val crystalslist = listOf("N/A","Negative", "Uric Acid", "Calcium Oxalate", "Calcium and Magnesium Phosphate", "Struvite", "Cysteine", "Sulfur")
        val crystalsarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, crystalslist)
        crystalsarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        crystalsspinner.adapter = crystalsarrayAdapter
        crystalsspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                crystalsapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var castsapps = "N/A"
        val castsspinner = findViewById<Spinner>(R.id.caststext)
        // As with crystals, each named cast type maps to exactly one remark, while Negative and
        // N/A add none.
        val castslist = listOf("N/A","Negative", "Red Blood Cell Casts", "White Blood Cell Casts", "Epithelial Cell Casts", "Granular Casts", "Waxy Casts", "Hyaline Casts", "Fatty Casts")
        val castsarrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, castslist)
        castsarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        castsspinner.adapter = castsarrayAdapter
        castsspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Get the selected item
                castsapps = parent.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Each tap recomputes everything from scratch. It parses two numbers, then appends one
        // remark per field in a fixed order: pH, specific gravity, color, appearance, the
        // chemistry results, the microscopy results, crystals, casts, and finally a closing
        // sentence. Nothing is carried over between taps.
        Analyze.setOnClickListener {
            // Declared var because the same variable is later overwritten with the pH remark.
            var uphs = uphapp.text.toString()
            // -1 marks an empty field, which yields no pH remark
            val uphf = if (uphs.isNotEmpty()) {
                // toFloatOrNull returns null for text that is not a number, such as "abc" or
                // "7,0". That falls back to -1 just like an empty field, so non-numeric text also
                // produces no pH remark.
                uphs.toFloatOrNull() ?: -1.00f
            } else {
                -1.00f
            }
            // Holds the raw text first, then is overwritten with the specific gravity remark
            // below.
            var specificgravitys = specificgravityapp.text.toString()
            // Parsed the same way as pH: empty or non-numeric text becomes -1, which skips every
            // specific gravity remark.
            val specificgravityf = if (specificgravitys.isNotEmpty()){
                specificgravitys.toFloatOrNull() ?: -1.00f
            } else{
                -1.00f
            }
            // Ranges: above 8.0 gives the alkaline remark; 4.5 through 8.0 inclusive adds nothing;
            // 0 up to just under 4.5 gives the acidic remark; below 0 adds nothing. Example: 8.5
            // gives the alkaline remark, 6.0 none, 4.0 the acidic one, and -1 none.
            if (uphf > 8.0f){
                uphs = "Alkaline urine, check if the urine sample is stale/old, otherwise elevated pH may be due to hyperventilation, urease-producing bacteria, renal tubular acidosis, vegetarianism, or vomiting."
            } else if (uphf >= 4.5){
                // In the normal range the raw text is replaced with an empty string, so the typed
                // number never reaches the result.
                uphs = ""
            } else if (uphf >= 0.0f){
                uphs = "Acidic urine can indicate cranberry juice, dehydration, diabetes mellitus, diabetic ketoacidosis, diarrhea, emphysema, a high protein diet, starvation, potassium depletion, medications, or a predisposition to calculi."
            } else {
                // Negative values land here, including the -1 used for empty or unparseable input.
                uphs = ""
            }
            // The pH remark is the only one without a leading space, so it starts the result.
            // Every later remark begins with a space so that joined sentences stay separated. If
            // pH adds nothing, the result begins with a space.
            var patientresultsstring = uphs
            // Bounds: above 1.035 is elevated; 1.002 through 1.035 adds nothing; 0 up to just
            // under 1.002 is decreased; negative values add nothing. Example: 1.040 gives the
            // elevated remark, 1.020 none, 1.000 the decreased remark. Entering 1.035 itself gives
            // no remark because the upper bound is exclusive.
            if (specificgravityf > 1.035){
                specificgravitys = " Elevated specific gravity can be due to contrast media, dehydration, decreased renal blood flow, diarrhea, emesis, excessive sweating, glycosuria, hepatic failure, SIADH, dextran solutions, or proteinuria."
            } else if (specificgravityf >= 1.002f){
                specificgravitys = ""
            } else if (specificgravityf >= 0.0f){
                specificgravitys = " Decreased specific gravity can be due to acute tubular necrosis, acute adrenal insufficiency, aldosteronism, diuretic use, diabetes insipidus, excessive fluid intake, impaired renal function, interstitial nephritis, hypercalcemia, hypokalaemia, or pyelonephritis."
            } else {
                specificgravitys = ""
            }
            // Specific gravity follows pH, so its remark appears second whenever both fields
            // produced one.
            patientresultsstring += specificgravitys
            // Each label selects one fixed sentence. Yellow, N/A and any label not listed leave
            // the remark empty. Matching is exact and case-sensitive against the dropdown strings.
            var colorstring = ""
            if (colorapps == "Yellow"){
                colorstring = ""
            } else if (colorapps == "Amber"){
                colorstring  = " Amber color indicates presence of bile pigments."
            } else if (colorapps == "Brown/Black"){
                colorstring  = " Brown/Black (or tea colored) urine indicates bile pigments, cascara, chloroquine, fava beans, homogentisic acid (alkaptonuria), levodopa, melanin, oxidized melanogen, methemoglobin, methyldopa, metronidazole, myoglobin, nitrofurantoin, primaquine, rhubarb, riboflavin, or senna."
            } else if (colorapps == "Dark Yellow"){
                colorstring  = " Dark yellow urine can be due to dehydration."
            } else if (colorapps == "Green/Blue"){
                colorstring  = " Green/blue urine can be due to amitriptyline, asparagus, biliveriden, cimetidine, breath mints, indicancs, indigo carmine, indomethacin, methocarbamol, methylene blue, promethazine, propofol, Pseudomonal UTI, or triamterene."
            } else if (colorapps == "Orange"){
                colorstring  = " Orange colored urine can be due to bile pigments, carrots, coumadin, nitrofurantoin, phenothiazines, phenazopyridine, rifampin, or Vitamin C."
            } else if (colorapps == "Pink/Red"){
                colorstring  = " Pink/red urine can be due to beets, blackberries, chlorpromazine, food dyes, hematuria, hemoglobinuria, menstrual contamination, myoglobinuria, phenolphthalein, porphyrins, rifampin, rhubarb, senna, thioridazine, uric acid crystals or acute porphyria."
            } else {
                colorstring  = ""
            }
            patientresultsstring += colorstring
            // Only "Cloudy/Turbid" gives a remark. Clear and N/A leave it empty because the
            // variable starts empty and there is no fallback branch.
            var appearancestring = ""
            if (appearanceapps == "Clear/Transluscent"){
                appearancestring = ""
            } else if (appearanceapps == "Cloudy/Turbid"){
                appearancestring  = " Cloudy or turbid urine can indicate presence of bacteria, blood clots, contrast media, purine, feces, lipids, lymph fluid, mucous, RBCs, WBCs, epithelial cells, casts, crystals, pyuria, semen, small calculi, talcum powder, vaginal secretions, or yeast. Clear or turbid urine in some cases may also be normal."
            }
            patientresultsstring += appearancestring
            // From here on each result field follows one pattern: start empty, replace the text
            // when the label matches, then append it. N/A matches no branch, so it contributes
            // nothing.
            var uglucosestring = ""
            if (uglucoseapps == "Positive"){
                uglucosestring = " Glucosuria can be associated with pregnancy, diabetes mellitus, Cushing Syndrome, Fanconi Syndrome, or uglucose infusion."
            } else if (uglucoseapps == "Negative"){
                uglucosestring = ""
            }
            patientresultsstring += uglucosestring
            var ketonesstring = ""
            // Ketones: only Positive adds a sentence; Negative is set to empty explicitly, the
            // same as the starting value.
            if (ketonesapps == "Positive"){
                ketonesstring = " Ketonuria can be associated with pregnancy, diabetic ketoacidosis, keto-diets, starvation, or febrile illness."
            } else if (ketonesapps == "Negative"){
                ketonesstring = ""
            }
            patientresultsstring += ketonesstring
            var ubloodstring = ""
            // Blood: the single Positive sentence covers both myoglobin and hemoglobin; Negative
            // and N/A add nothing.
            if (ubloodapps == "Positive"){
                ubloodstring = " Potential myoglobin/hemoglobin can be associated with renal calculi, glomerulonephritis, pyelonephritis, tumors, trauma, anticoagulants, strenuous exercise, toxic chemicals, hemolytic anemia, trauma, strenuous exercise, transfusion reactions, severe burns, infections, rhabdomyolysis (correlate with RBCs), prolonged coma, convulsions, drug abuse, alcoholism, muscle breakdown, or menstruation."
            } else if (ubloodapps == "Negative"){
                ubloodstring = ""
            }
            patientresultsstring += ubloodstring
            var uproteinstring = ""
            if (uproteinapps == "Positive"){
                uproteinstring = " Proteinuria can be an indication for early renal disease, glomerular injury, multiple myeloma, congestive heart failure, Fanconi Syndrome, Wilson Disease, pyelonephritis, strenuous exercise, fever, hypothermia, emotional distress, orthostatic proteinuria, and dehydration."
            } else if (uproteinapps == "Negative"){
                uproteinstring = ""
            }
            patientresultsstring += uproteinstring
            var ubilirubinstring = ""
            if (ubilirubinapps == "Positive"){
                ubilirubinstring = " Presence of bilirubin can be associated with liver dysfunction, biliary obstruction, congenital hyperbilirubinemia, (drug/viral) hepatitis, cirrhosis, or falsely reported due to drugs like phenazopyridine."
            } else if (ubilirubinapps == "Negative"){
                ubilirubinstring = ""
            }
            patientresultsstring += ubilirubinstring
            var urobilinogenstring = ""
            // Three outcomes: Elevated and Negative each give a sentence, and any other label,
            // including the middle range and N/A, leaves the remark empty.
            if (urobilinogenapps == "Elevated"){
                urobilinogenstring = " Elevated urobilinogen can be associated with hemolysis, liver disease, sickle cell disease, thalassemia, elevated nitrite levels, phenazopyridine, porphobilinogen, sulfonamides, or aminosalicyclic acid."
            } else if (urobilinogenapps == "0.1 mg/dl to 1 mg/dl"){
                urobilinogenstring = ""
            } else if (urobilinogenapps == "Negative"){
                urobilinogenstring = " The abscence of urobilinogen can be associated with antibiotic use, bile duct obstruction, formaldehyde, elevated nitrites, or prolonged exposure to daylight."
            }
            patientresultsstring += urobilinogenstring
            var nitritestring = ""
            // Here Negative also produces a sentence, unlike the other Positive/Negative fields,
            // so choosing a negative nitrite result always shows text.
            if (nitriteapps == "Positive"){
                nitritestring = " Nitrites can be associated with UTIs (from nitrite reductase positive organisms - consider E. coli, Proteus, Enterobacter, Klebsiella, Streptococcus Faecalis, Staphylococcus Aureus), pigmented dyes, phenazopyridine, or sample contamination."
            } else if (nitriteapps == "Negative"){
                nitritestring = " Nitrites negative, however this does not rule out a UTI."
            }
            patientresultsstring += nitritestring
            var leukocyteesterasestring = ""
            // Leukocyte esterase, WBC, RBC and bacteria below each add one sentence on Positive
            // and nothing otherwise.
            if (leukocyteesteraseapps == "Positive"){
                leukocyteesterasestring = " Leukocyte Esterase present in urine can be associated with urinary tract inflammation, sterile pyuria, fever, glomerulonephritis, or pelvic inflammation."
            } else if (leukocyteesteraseapps == "Negative"){
                leukocyteesterasestring = ""
            }
            patientresultsstring += leukocyteesterasestring
            var uwbcstring = ""
            if (uwbcapps == "Positive"){
                uwbcstring = " WBCs can be associated with UTIs and inflammation."
            } else if (uwbcapps == "Negative"){
                uwbcstring = ""
            }
            patientresultsstring += uwbcstring
            var urbcstring = ""
            if (urbcapps == "Positive"){
                urbcstring = " RBCs can be associated with UTIs and inflammation."
            } else if (urbcapps == "Negative"){
                urbcstring = ""
            }
            patientresultsstring += urbcstring
            var bacteriastring = ""
            if (bacteriaapps == "Positive"){
                bacteriastring = " Presence of bacteria suggests UTI or sample contamination."
            } else if (bacteriaapps == "Negative"){
                bacteriastring = ""
            }
            patientresultsstring += bacteriastring
            var epithelialcellsstring = ""
            // Both non-elevated choices are listed explicitly and set to empty; only the over-20
            // label adds a remark.
            if (epithelialcellsapps == "Less than or equal to 20 cells per high-power field"){
                epithelialcellsstring = ""
            } else if (epithelialcellsapps == "Negative"){
                epithelialcellsstring = ""
            } else if (epithelialcellsapps == "Over 20 cells per high-power field"){
                epithelialcellsstring = " Elevated epithelial cells can indicate heavy metal poisoning, drug toxicity, viral infection, pyelonephritis, malignancy, or acute tubular necrosis."
            }
            patientresultsstring += epithelialcellsstring
            var crystalsstring = ""
            // One branch per crystal type, in the same order as the dropdown; N/A and any
            // unmatched label leave the remark empty.
            if (crystalsapps == "Negative"){
                crystalsstring = ""
            } else if (crystalsapps == "Uric Acid"){
                crystalsstring = " Uric acid crystals are associated with acidic urine, hyperuricosuria, uric acid nephrophathy, or can be physiologically normal (correlate with patient exam, symptoms, and history)."
            } else if (crystalsapps == "Calcium Oxalate"){
                crystalsstring = " Calcium oxalate crystals are associated with ethylene glycol poisoning, acidic urine, hyperoxaluria, or can be physiologically normal (correlate with patient exam, symptoms, and history)."
            } else if (crystalsapps == "Calcium and Magnesium Phosphate"){
                crystalsstring = " Calcium and/or magnesium phosphate crystals are associated with alkaline urine, decrease urine volume, calcium rich diet, prolonged immobilization, overactive parathyroid glands, bone metastases, or can be physiologically normal (correlate with patient exam, symptoms, and history)."
            } else if (crystalsapps == "Struvite"){
                crystalsstring = " Struvite crystals are associated with alkaline urine, decrease urine volume, or UTIs due to urease-producing bacteria like Proteus or Klebsiella."
            } else if (crystalsapps == "Cysteine"){
                crystalsstring = " Cysteine crystals are associated with Cystinuria."
            } else if (crystalsapps == "Sulfur"){
                crystalsstring = " Sulfur crystals are associated with sulfa antibiotics."
            }
            patientresultsstring += crystalsstring
            var castsstring = ""
            // One branch per cast type, mirroring the casts dropdown; N/A and Negative both give
            // no remark.
            if (castsapps == "Negative"){
                castsstring = ""
            } else if (castsapps == "Red Blood Cell Casts"){
                castsstring = " Red blood cell casts are associated with glomerulonephritis, vasculitis, intrinsic renal disease, or strenuous exercise."
            } else if (castsapps == "White Blood Cell Casts"){
                castsstring = " White blood cell casts are associated with pyelonephritis, interstitial nephritis, glomerulonephritis, or renal inflammation."
            } else if (castsapps == "Epithelial Cell Casts"){
                castsstring = " Epithelial cell casts are associated with acute tubular injury, interstitial nephritis, glomerulonephritis, eclampsia, nephritic syndrome, transplant rejection, heavy metal ingestion, or renal disease."
            } else if (castsapps == "Granular Casts"){
                castsstring = " Granular casts are associated with renal disease, pyelonephritis, viral infections, stress, exercise, or are a non-specific finding."
            } else if (castsapps == "Waxy Casts"){
                castsstring = " Waxy casts are associated with advanced renal failure."
            } else if (castsapps == "Hyaline Casts"){
                castsstring = " Hyaline casts are associated with fever, exercise, diuretics, pyelonephritis, chronic renal disease, or represent a physiologically normal finding."
            } else if (castsapps == "Fatty Casts"){
                castsstring = " Fatty casts are associated with nephrotic syndrome, renal disease, hypothyroidism, acute tubular necrosis, diabetes mellitus, or severe crush injuries."
            }
            patientresultsstring += castsstring
            // Appended on every tap regardless of the other fields, so the result is never empty.
            // With no input at all, the result is just this sentence with its leading space.
            patientresultsstring += " Other labs if reported are unremarkable."
            // Replaces the previous text entirely, so an earlier analysis disappears on the next
            // tap.
            ResultsView.text = patientresultsstring
        }
    }
}
