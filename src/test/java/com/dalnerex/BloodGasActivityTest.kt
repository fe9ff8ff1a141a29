/*
 * Checks that the blood gas screen labels pH, PaCO2, HCO3 and base excess and adds at most one
 * interpretation line after them. The table-driven test retypes all four fields on each pass, so
 * nothing from one case carries into the next.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BloodGasActivityTest {

    private val screen = open(BloodGasActivity::class.java)

    @Test
    fun analyzeLabelsGasesAndGivesOneInterpretation() {
        // The dot in base excess adds no phrase. The elevated label is spelled PaCo2 and the
        // decreased one PaCO2, and the assertions fix both spellings.
        screen.type(R.id.phtext to "7.30", R.id.paco2text to "50", R.id.hco3text to "24", R.id.baseexcesstext to ".")
        assertEquals(
            "Decreased pH (acidosis). Elevated PaCo2. Normal HCO3. Consider Uncompensated Respiratory Acidosis.",
            screen.analyze(),
        )
    }

    @Test
    fun atMostOneInterpretationAndBaseExcessFeedsNone() {
        // The cases with a base excess get the same kind of interpretation as the cases without
        // one. 7.35 still counts as normal while 7.45 is already elevated. A pH with at most a
        // PaCO2 value gets no interpretation at all.
        val cases = listOf(
            listOf("7.2", "30", "15", "-5") to "Decreased pH (acidosis). Decreased PaCO2. Decreased HCO3. " +
                "Decreased Base Excess. Consider Compensated Metabolic Acidosis.",
            listOf("7.5", "30", "30", "") to "Elevated pH (alkalosis). Decreased PaCO2. Elevated HCO3. " +
                "Consider mixed Respiratory and Metabolic Alkalosis.",
            listOf("7.4", "50", "30", "3") to "Normal pH. Elevated PaCo2. Elevated HCO3. Elevated Base Excess. " +
                "Consider mixed Respiratory Acidosis and Metabolic Alkalosis.",
            listOf("7.5", "", "30", "0") to "Elevated pH (alkalosis). Elevated HCO3. Normal Base Excess. " +
                "Consider Metabolic Alkalosis.",
            listOf("7.4", "30", "", "") to "Normal pH. Decreased PaCO2.",
            listOf("7.35", "", "", "") to "Normal pH.",
            listOf("7.45", "", "", "") to "Elevated pH (alkalosis).",
        )
        for ((values, expected) in cases) {
            screen.type(
                R.id.phtext to values[0], R.id.paco2text to values[1], R.id.hco3text to values[2],
                R.id.baseexcesstext to values[3],
            )
            assertEquals(expected, screen.analyze())
        }
    }
}
