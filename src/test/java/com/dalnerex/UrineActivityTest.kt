/*
 * Checks the urine screen's remarks for typed values and spinner choices and the closing sentence
 * that always ends the result. Choices that count as unremarkable add no text, and each remarkable
 * entry adds one remark.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrineActivityTest {

    private val screen = open(UrineActivity::class.java)

    /**
     * The closing sentence is appended after all remarks, and it is the whole result when nothing
     * is entered.
     */
    private val closing = " Other labs if reported are unremarkable."

    @Test
    fun analyzeGivesRemarksForValuesAndChoicesThenClosingSentence() {
        // The dot in specific gravity adds nothing, while a pH of 8.5 counts as alkaline. The
        // remarks come out as pH, color, ketones, nitrite, crystals, which is not the order in
        // which the choices were picked.
        screen.type(R.id.uphtext to "8.5", R.id.specificgravitytext to ".")
        screen.pick(
            R.id.colortext to "Amber", R.id.nitritetext to "Negative", R.id.crystalstext to "Struvite",
            R.id.ketonestext to "Positive",
        )
        assertEquals(
            "Alkaline urine, check if the urine sample is stale/old, otherwise elevated pH may be due to " +
                "hyperventilation, urease-producing bacteria, renal tubular acidosis, vegetarianism, or vomiting." +
                " Amber color indicates presence of bile pigments. Ketonuria can be associated with pregnancy, " +
                "diabetic ketoacidosis, keto-diets, starvation, or febrile illness. Nitrites negative, however " +
                "this does not rule out a UTI. Struvite crystals are associated with alkaline urine, decrease " +
                "urine volume, or UTIs due to urease-producing bacteria like Proteus or Klebsiella." + closing,
            screen.analyze(),
        )
    }

    @Test
    fun onlyRemarkableEntriesAddText() {
        assertEquals(closing, screen.analyze())
        // These entries are all read as unremarkable: pH 6, specific gravity 1.010 and the listed
        // choices add no text. Each choice must match the spinner item text exactly, including its
        // spelling.
        screen.type(R.id.uphtext to "6", R.id.specificgravitytext to "1.010")
        screen.pick(
            R.id.colortext to "Yellow", R.id.appearancetext to "Clear/Transluscent",
            R.id.uglucosetext to "Negative", R.id.urobilinogentext to "0.1mg/dl to 1mg/dl",
            R.id.epithelialcellstext to "Less than or equal to 20 cells per high-power field",
            R.id.caststext to "Negative",
        )
        assertEquals(closing, screen.analyze())
        // Specific gravity 1.040 and the three new choices each add one remark, while the Yellow
        // and Clear choices still selected add none. The text starts with a space because pH 6
        // gives no remark.
        screen.type(R.id.specificgravitytext to "1.040")
        screen.pick(
            R.id.urobilinogentext to "Negative", R.id.epithelialcellstext to "Over 20 cells per high-power field",
            R.id.caststext to "Waxy Casts",
        )
        assertEquals(
            " Elevated specific gravity can be due to contrast media, dehydration, decreased renal blood flow, " +
                "diarrhea, emesis, excessive sweating, glycosuria, hepatic failure, SIADH, dextran solutions, or " +
                "proteinuria. The abscence of urobilinogen can be associated with antibiotic use, bile duct " +
                "obstruction, formaldehyde, elevated nitrites, or prolonged exposure to daylight. Elevated " +
                "epithelial cells can indicate heavy metal poisoning, drug toxicity, viral infection, " +
                "pyelonephritis, malignancy, or acute tubular necrosis. Waxy casts are associated with advanced " +
                "renal failure." + closing,
            screen.analyze(),
        )
    }
}
