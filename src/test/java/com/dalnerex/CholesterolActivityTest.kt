/*
 * Checks the lipid phrases of the cholesterol screen and the extra metabolic syndrome line. The
 * second test moves HDL and triglycerides across their limits one field at a time on the same
 * screen, so each step builds on the fields typed before it.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CholesterolActivityTest {

    private val screen = open(CholesterolActivity::class.java)

    /**
     * The syndrome line starts with a space because it is joined directly after the triglyceride
     * phrase.
     */
    private val metabolicSyndrome = " Patient satisfies 2 criteria for a diagnosis of Metabolic Syndrome " +
        "(decreased HDL and elevated triglycerides). Complete diagnosis by evaluating one of the following - " +
        "glucose (>100), blood pressure (>130/85), or obesity (waist circumference greater than 102cm for men " +
        "and 88cm for women)."

    @Test
    fun analyzeLabelsLipidsAndNotesMetabolicSyndrome() {
        // The dot in the VLDL field is expected to add no phrase.
        screen.type(
            R.id.cholesteroltext to "250", R.id.hdltext to "35", R.id.ldltext to "165",
            R.id.triglyceridestext to "220", R.id.vldltext to ".",
        )
        assertEquals(
            "High total cholesterol suggests hypercholesterolemia, correlate with other values. " +
                "High LDL-C, calculate ASCVD risk. Low HDL-C, consider prescribing naicin or a fibrate. " +
                "High hypertriglyceridemia (verify patient was fasting), consider medical therapy (niacin/fibrates)." +
                metabolicSyndrome,
            screen.analyze(),
        )
    }

    @Test
    fun metabolicSyndromeNeedsHdlUnderFortyAndTriglyceridesFromOneFifty() {
        // Total cholesterol and HDL are blank, so the text starts with a space. Triglycerides of
        // 150 on their own are mild and give no syndrome line.
        screen.type(R.id.triglyceridestext to "150")
        assertEquals(" Mild hypertriglyceridemia (verify patient was fasting).", screen.analyze())
        // An HDL of exactly 40 is already labelled low, but the syndrome line needs HDL strictly
        // below 40, as 39.5 shows. Dropping triglycerides to 149 then makes them normal and
        // removes the line.
        screen.type(R.id.hdltext to "40")
        assertEquals(
            " Low HDL-C, consider prescribing naicin or a fibrate. Mild hypertriglyceridemia (verify patient was fasting).",
            screen.analyze(),
        )
        screen.type(R.id.hdltext to "39.5")
        assertEquals(
            " Low HDL-C, consider prescribing naicin or a fibrate. Mild hypertriglyceridemia (verify patient was fasting)." +
                metabolicSyndrome,
            screen.analyze(),
        )
        screen.type(R.id.triglyceridestext to "149")
        assertEquals(
            " Low HDL-C, consider prescribing naicin or a fibrate. Normal triglycerides.",
            screen.analyze(),
        )
    }
}
