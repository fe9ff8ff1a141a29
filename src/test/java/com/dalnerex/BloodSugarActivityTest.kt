/*
 * Checks the glucose phrases of the blood sugar screen and that a fixed referral sentence closes
 * every result.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BloodSugarActivityTest {

    private val screen = open(BloodSugarActivity::class.java)

    /**
     * The referral follows every other phrase, and it is the whole result when no field is filled.
     */
    private val referral = " Refer to American Diabetes Association for treatment guidelines and goals of therapy."

    @Test
    fun analyzeLabelsGlucoseMeasuresAndEndsWithReferral() {
        // The dot in the tolerance test field adds nothing. A fasting value of 130 supports a
        // diabetes diagnosis, while a random value of 150 does not.
        screen.type(R.id.a1ctext to "6.0", R.id.fglucosetext to "130", R.id.rpgtext to "150", R.id.ogtttext to ".")
        assertEquals(
            "Prediabetes mellitus, patient should focus on diet and exercise. " +
                "Fasting glucose level supports diagnosis of diabetes mellitus. " +
                "Random glucose does not support diagnosis of diabetes mellitus." + referral,
            screen.analyze(),
        )
    }

    @Test
    fun referralLineIsAlwaysThereEvenWithNothingEntered() {
        assertEquals(referral, screen.analyze())
        screen.type(R.id.ogtttext to "200")
        assertEquals(
            " Glucose tolerance test supports diagnosis of diabetes mellitus, initiate treatment if not currently medicated." +
                referral,
            screen.analyze(),
        )
        // Clearing the tolerance test removes its phrase. An A1c of 5.7 already reads as
        // prediabetes.
        screen.type(R.id.ogtttext to "", R.id.a1ctext to "5.7")
        assertEquals("Prediabetes mellitus, patient should focus on diet and exercise." + referral, screen.analyze())
    }
}
