/*
 * Checks the liver and kidney screen. It covers the transaminase and alkaline phosphatase labels
 * and the pattern line chosen from them, the BUN/creatinine ratio, and an eGFR value and stage
 * that need both creatinine and age and depend on the sex picked in the spinner. A fixed closing
 * sentence ends every result.
 */
package com.dalnerex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiverAndKidneysActivityTest {

    private val screen = open(LiverAndKidneysActivity::class.java)

    /**
     * The closing sentence is appended after every other phrase, including when only one field is
     * filled.
     */
    private val closing = " Other labs if reported are unremarkable."

    @Test
    fun analyzeGivesLiverPatternKidneyRatioAndFemaleEgfrStage() {
        screen.type(
            R.id.alaninetransaminasetext to "400", R.id.aspartatetransaminasetext to "100",
            R.id.alkalinephosphatasetext to "100", R.id.bloodureanitrogenlktext to "30",
            R.id.creatininelktext to "1.0", R.id.patientsagetext to "50", R.id.totalproteintext to ".",
        )
        // Picking Female changes the eGFR: creatinine 1.0 at age 50 gives 68 (stage 2) here,
        // against 91 in the next test where no sex is picked.
        screen.pick(R.id.sextext_spinner to "Female")
        assertEquals(
            "Moderate elevation in alanine transaminase. Mild elevation in aspartate transaminase. " +
                "LFT's indicate hepatocellular dysfunction. Consider viral hepatitis, steatohepatitis, acute " +
                "Budd-Chiari syndrome, ischemic hepatitis, autoimmune hepatitis, hemochromatosis, " +
                "medications/toxins, alpha1-antitrypsin deficiency, Wilson's disease, or Celiac disease. " +
                "Elevated BUN. Normal creatinine. Prerenal kidney injury indicating hypoperfusion of the kidneys " +
                "(ie. dehydration). eGFR = 68. Stage 2 Chronic Kidney Disease." + closing,
            screen.analyze(),
        )
    }

    @Test
    fun egfrUsesMaleConstantsUntilFemaleIsPickedAndNeedsAge() {
        // With no pick, this creatinine and age give 91, which counts as normal eGFR.
        screen.type(R.id.creatininelktext to "1.0", R.id.patientsagetext to "50")
        assertEquals(
            " Normal creatinine. eGFR = 91. Normal eGFR, potentially Stage 1 CKD if structural renal damage present." +
                closing,
            screen.analyze(),
        )
        // Picking Female and then Male checks that the later choice replaces the earlier one.
        // Creatinine 4 then gives 17, which is stage 4.
        screen.pick(R.id.sextext_spinner to "Female")
        screen.pick(R.id.sextext_spinner to "Male")
        screen.type(R.id.creatininelktext to "4")
        assertEquals(" Elevated creatinine. eGFR = 17. Stage 4 Chronic Kidney Disease." + closing, screen.analyze())
        // Clearing age removes both the eGFR number and its stage, while the creatinine label
        // stays.
        screen.type(R.id.patientsagetext to "")
        assertEquals(" Elevated creatinine." + closing, screen.analyze())
    }

    @Test
    fun lowAlbuminIsReportedAndBandsMeetAtTheirBounds() {
        // Only the albumin phrase is expected. A prothrombin time of 10.9 and a creatinine of 1.2
        // add no phrase, and no eGFR appears because age is blank.
        screen.type(R.id.albumintext to "25", R.id.prothrombintimetext to "10.9", R.id.creatininelktext to "1.2")
        assertEquals(" Decreased albumin." + closing, screen.analyze())
    }

    @Test
    fun patternLinesFollowTheLeadingTransaminaseAndItsRRatio() {
        // AST leading ALT with an ALP of 100 gives the hepatocellular line with the list that
        // starts with alcohol cirrhosis, unlike the ALT-led list in the first test.
        screen.type(
            R.id.alaninetransaminasetext to "100", R.id.aspartatetransaminasetext to "400",
            R.id.alkalinephosphatasetext to "100",
        )
        assertEquals(
            "Mild elevation in alanine transaminase. Moderate elevation in aspartate transaminase. " +
                "LFT's indicate hepatocellular dysfunction. Consider alcohol cirrhosis, steatohepatitis, " +
                "hemolysis, myopathy, thyroid disease, or excessive exercise." + closing,
            screen.analyze(),
        )
        // Raising ALP to 500 turns the line into a mixed pattern. Later, ALT 400 with ALP 1000
        // gives the cholestatic line.
        screen.type(R.id.alkalinephosphatasetext to "500")
        assertEquals(
            "Mild elevation in alanine transaminase. Moderate elevation in aspartate transaminase. " +
                "Elevated alkaline phosphatase. LFT's indicate mixed pattern etiology." + closing,
            screen.analyze(),
        )
        screen.type(R.id.alaninetransaminasetext to "400", R.id.aspartatetransaminasetext to "100", R.id.alkalinephosphatasetext to "1000")
        assertEquals(
            "Moderate elevation in alanine transaminase. Mild elevation in aspartate transaminase. " +
                "Elevated alkaline phosphatase. Choelstatic dysfunction." + closing,
            screen.analyze(),
        )
        // With ALT and AST equal at 400, no pattern line is produced.
        screen.type(R.id.aspartatetransaminasetext to "400")
        assertEquals(
            "Moderate elevation in alanine transaminase. Moderate elevation in aspartate transaminase. " +
                "Elevated alkaline phosphatase." + closing,
            screen.analyze(),
        )
    }
}
