/*
 * Checks the iron study labels and the single diagnosis line that may follow them. The second test
 * edits the same screen step by step, showing that iron deficiency and anaemia of chronic disease
 * never appear together and that neither appears without serum iron.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IronActivityTest {

    private val screen = open(IronActivity::class.java)

    @Test
    fun analyzeLabelsIronStudiesAndSuggestsIronDeficiency() {
        // The dot in the transferrin field adds nothing. Low iron, low saturation and a ferritin
        // of 5 lead to iron deficiency.
        screen.type(
            R.id.serumirontext to "40", R.id.tibctext to "500", R.id.transferrinsatpercenttext to "10",
            R.id.ferritintext to "5", R.id.transferrintext to ".",
        )
        assertEquals(
            "Low serum iron. Elevated TIBC. Low transferrin-iron saturation percentage. Decreased ferritin. " +
                "Consider a diagnosis of Iron Deficiency.",
            screen.analyze(),
        )
    }

    @Test
    fun ironDeficiencyAndChronicDiseaseNeverAppearTogether() {
        screen.type(
            R.id.serumirontext to "40", R.id.tibctext to "500", R.id.transferrintext to "100",
            R.id.transferrinsatpercenttext to "10", R.id.ferritintext to "5",
        )
        // Iron deficiency still results when an elevated TIBC and a low transferrin are both
        // present.
        assertEquals(
            "Low serum iron. Elevated TIBC. Low transferrin. Low transferrin-iron saturation percentage. " +
                "Decreased ferritin. Consider a diagnosis of Iron Deficiency.",
            screen.analyze(),
        )
        // With TIBC cleared, an elevated transferrin of 400 still leads to iron deficiency.
        screen.type(R.id.tibctext to "", R.id.transferrintext to "400")
        assertEquals(
            "Low serum iron. Elevated transferrin. Low transferrin-iron saturation percentage. " +
                "Decreased ferritin. Consider a diagnosis of Iron Deficiency.",
            screen.analyze(),
        )
        // A normal ferritin of 100 with a low TIBC switches the line to chronic disease. An
        // elevated ferritin of 400 with a low transferrin does the same.
        screen.type(R.id.tibctext to "200", R.id.transferrintext to "", R.id.ferritintext to "100")
        assertEquals(
            "Low serum iron. Low TIBC. Low transferrin-iron saturation percentage. Normal ferritin. " +
                "Consider a diagnosis of Anaemia of Chronic Disease.",
            screen.analyze(),
        )
        screen.type(R.id.tibctext to "", R.id.transferrintext to "100", R.id.ferritintext to "400")
        assertEquals(
            "Low serum iron. Low transferrin. Low transferrin-iron saturation percentage. " +
                "Elevated ferritin (acute phase reactant). Consider a diagnosis of Anaemia of Chronic Disease.",
            screen.analyze(),
        )
        // Once serum iron is cleared, neither diagnosis is given and the text starts with a space.
        screen.type(R.id.serumirontext to "")
        assertEquals(
            " Low transferrin. Low transferrin-iron saturation percentage. Elevated ferritin (acute phase reactant).",
            screen.analyze(),
        )
    }
}
