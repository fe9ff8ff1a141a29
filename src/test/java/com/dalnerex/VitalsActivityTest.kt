/*
 * Checks the vitals screen's verdict for each vital sign and the mean arterial pressure line that
 * follows a hypertension stage.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VitalsActivityTest {

    private val screen = open(VitalsActivity::class.java)

    @Test
    fun analyzeGivesAVerdictPerVitalAndMeanArterialPressure() {
        screen.type(
            R.id.temperatureftext to "98.6", R.id.temperaturectext to "38.5", R.id.hrtext to "110",
            R.id.rrtext to "10", R.id.o2sattext to "97", R.id.sysbptext to "150", R.id.diabptext to "85",
        )
        // The Fahrenheit and Celsius verdicts are joined with no space and judged separately, so
        // 98.6 °F and 38.5 °C give opposite readings. The pressure of 106 matches (150 + 2 × 85) /
        // 3 = 106.67 with the fraction dropped.
        assertEquals(
            "Normal temperature.Febrile (fever) or clinical hyperthermia. Tachycardia. Bradypnea. " +
                "Normal oxygen saturation. Stage 2 hypertension. Elevated mean arterial pressure: 106.",
            screen.analyze(),
        )
        // Blanking oxygen saturation removes its verdict, while the other verdicts stay.
        screen.type(R.id.o2sattext to "", R.id.temperatureftext to "100.4", R.id.temperaturectext to "37.2")
        assertEquals(
            "Temperature mildly elevated.Normal temperature. Tachycardia. Bradypnea. " +
                "Stage 2 hypertension. Elevated mean arterial pressure: 106.",
            screen.analyze(),
        )
    }

    @Test
    fun bloodPressureStagesAreTriedInOrder() {
        // Each entry is (systolic to diastolic) to verdict. 110/95 reaches stage 2 on the
        // diastolic value alone. Pressure lines appear only for the hypertension stages, for
        // example (135 + 160) / 3 = 98.3, which is shown as 98.
        val stages = listOf(
            "145" to "95" to " Stage 2 hypertension. Elevated mean arterial pressure: 111.",
            "110" to "95" to " Stage 2 hypertension. Elevated mean arterial pressure: 100.",
            "135" to "80" to " Stage 1 hypertension. Elevated mean arterial pressure: 98.",
            "122" to "70" to " Elevated blood pressure.",
            "110" to "70" to " Normal blood pressure.",
            "85" to "55" to " Hypotension.",
        )
        // The dot in heart rate adds no verdict, and with the temperature fields blank each
        // expected verdict starts with a space.
        screen.type(R.id.hrtext to ".")
        for ((reading, verdict) in stages) {
            screen.type(R.id.sysbptext to reading.first, R.id.diabptext to reading.second)
            assertEquals(verdict, screen.analyze())
        }
    }
}
