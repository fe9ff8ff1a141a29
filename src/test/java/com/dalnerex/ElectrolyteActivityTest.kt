/*
 * Checks the electrolyte screen. Each filled value gets a label, then a BUN/creatinine ratio line
 * is added when both of those values are present, then an anion gap band and its number when
 * sodium, potassium, chloride and bicarbonate are all present. Leaving out any one input removes
 * the line that depends on it.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElectrolyteActivityTest {

    private val screen = open(ElectrolyteActivity::class.java)

    /**
     * This line belongs to the first test, where a gap of 16 falls in the normal band.
     */
    private val normalGap = " Normal anion gap (potentially normal but consider renal tubular acidosis, " +
        "carbonic anhydrase inhibitor use, ileostomy fluid loss, recovery from diabetic ketoacidosis, diarrhea)."

    @Test
    fun analyzeLabelsEachFilledValueThenRatioAndAnionGap() {
        screen.type(
            R.id.sodiumtext to "140", R.id.potassiumtext to "4", R.id.chloridetext to "104",
            R.id.bicarbonatetext to "24", R.id.bloodureanitrogentext to "30", R.id.creatininetext to "1.5",
            R.id.glucosetext to ".",
        )
        // The expected gap of 16 matches sodium + potassium - chloride - bicarbonate = 140 + 4 -
        // 104 - 24. BUN 30 over creatinine 1.5 gives a ratio of 20, which is worded as not ruling
        // out postrenal disease. The dot in the glucose field adds nothing.
        assertEquals(
            "Normal sodium. Normal potassium. Normal chloride. Normal bicarbonate. Elevated BUN. " +
                "Elevated creatinine. Cannot rule out postrenal disease." + normalGap + " Anion gap = 16.",
            screen.analyze(),
        )
    }

    @Test
    fun bunCreatinineRatioNeedsBothValuesAndPicksItsBand() {
        // Without creatinine no ratio line appears. With both values, 30 / 1 = 30 reads as
        // prerenal, and 10 / 1.2 ≈ 8.3 reads as intrarenal.
        screen.type(R.id.bloodureanitrogentext to "30")
        assertEquals(" Elevated BUN.", screen.analyze())
        screen.type(R.id.creatininetext to "1")
        assertEquals(
            " Elevated BUN. Normal creatinine. Prerenal kidney injury indicating hypoperfusion of the kidneys (ie. dehydration).",
            screen.analyze(),
        )
        screen.type(R.id.bloodureanitrogentext to "10", R.id.creatininetext to "1.2")
        assertEquals(
            " Normal BUN. Normal creatinine. Intrarenal kidney injury (ie. liver disease, malnutrition).",
            screen.analyze(),
        )
    }

    @Test
    fun anionGapNeedsAllFourValuesAndPicksItsBand() {
        // With potassium missing, no gap is computed. Once potassium is added, 150 + 5 - 100 - 10
        // = 45 is elevated, and later 130 + 3 - 110 - 20 = 3 is decreased.
        screen.type(R.id.sodiumtext to "150", R.id.chloridetext to "100", R.id.bicarbonatetext to "10")
        assertEquals(
            "Hypernatremia. Normal chloride. Decreased bicarbonate (consider acidosis).",
            screen.analyze(),
        )
        screen.type(R.id.potassiumtext to "5")
        assertEquals(
            "Hypernatremia. Normal potassium. Normal chloride. Decreased bicarbonate (consider acidosis). " +
                "Elevated anion gap (consider methanol, uremia, diabetic ketoacidosis, propylene glycol, " +
                "isoniazid intoxication, lactic acidosis, ethanol ethylene glycol, rhabomyolysis, renal failure, " +
                "salicylates). Anion gap = 45.",
            screen.analyze(),
        )
        screen.type(R.id.sodiumtext to "130", R.id.potassiumtext to "3", R.id.chloridetext to "110", R.id.bicarbonatetext to "20")
        assertEquals(
            "Hyponatremia. Hypokalemia. Hyperchloremia. Decreased bicarbonate (consider acidosis). " +
                "Decreased anion gap (potentially normal but consider hypoalbuminemia, plasma cell dyscrasia, " +
                "monoclonal protein, bromide intoxication). Anion gap = 3.",
            screen.analyze(),
        )
    }
}
