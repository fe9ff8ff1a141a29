/*
 * Checks the blood count screen by typing values into its fields, tapping Analyze and comparing
 * the whole result text. Any change to a phrase, to the order of phrases or to the spacing between
 * them fails these tests.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BloodActivityTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts from a freshly
     * created screen with empty fields.
     */
    private val screen = open(BloodActivity::class.java)

    @Test
    fun analyzeGivesAPhrasePerCountAndTheAnemiaHint() {
        // The lone dot in the hematocrit field is expected to add no phrase, so a non-numeric
        // entry is skipped rather than stopping the analysis.
        screen.type(
            R.id.hemoglobintext to "10", R.id.plateletstext to "200", R.id.wbcstext to "12",
            R.id.rcdwtext to "16", R.id.mcvtext to "75", R.id.eosinophilstext to "0",
            R.id.hematocrittext to ".", R.id.rbcstext to "4.6",
        )
        assertEquals(
            "Moderate anemia. Normal platelets. Leukocytosis (consider inflammation or myeloproliferation). Normal RBC. " +
                "Elevated RBC Distribution Width. Decreased MCV (microcytic). Eosinopenia. " +
                "Consider iron deficiency, red cell fragmentation, or sideroblastic anemia.",
            screen.analyze(),
        )
    }

    @Test
    fun anemiaHintNeedsNormalOrElevatedRdwWithMcv() {
        // Hemoglobin is blank here, so the expected text starts with a space.
        screen.type(R.id.rcdwtext to "13", R.id.mcvtext to "110")
        assertEquals(
            " Normal RBC Distribution Width. Elevated MCV (macrocytic). Consider aplastic anemia, chronic liver " +
                "disease, myelodysplastic syndrome, hypothyroidism, or alcohol use.",
            screen.analyze(),
        )
        // An RDW of 10 keeps the MCV phrase but drops the hint. Blank RDW then drops the RDW
        // phrase as well, so the hint needs an RDW that is present and not decreased.
        screen.type(R.id.rcdwtext to "10")
        assertEquals(" Decreased RBC Distribution Width. Elevated MCV (macrocytic).", screen.analyze())
        screen.type(R.id.rcdwtext to "")
        assertEquals(" Elevated MCV (macrocytic).", screen.analyze())
    }
}
