/*
 * Checks that the Home, References and About Us buttons on each screen start the right activity.
 */
package com.dalnerex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun homeReferencesAndAboutUsButtonsOpenTheirScreensFromEveryScreen() {
        val panels = listOf(
            ElectrolyteActivity::class.java, CholesterolActivity::class.java,
            BloodSugarActivity::class.java, IronActivity::class.java,
            LiverAndKidneysActivity::class.java, BloodActivity::class.java,
            BloodGasActivity::class.java, UrineActivity::class.java, VitalsActivity::class.java,
        )
        // Each panel is opened fresh, so intents started by one panel's taps are never read while
        // checking another.
        for (panel in panels) {
            val screen = open(panel)
            screen.assertOpens(R.id.HomeButton, MainActivity::class.java)
            screen.assertOpens(R.id.ReferencesButton, ReferencesActivity::class.java)
            screen.assertOpens(R.id.AboutUsButton, AboutUsActivity::class.java)
        }
        // References and About Us are checked only for the two buttons that lead away from their
        // own screen.
        val references = open(ReferencesActivity::class.java)
        references.assertOpens(R.id.HomeButton, MainActivity::class.java)
        references.assertOpens(R.id.AboutUsButton, AboutUsActivity::class.java)
        val aboutUs = open(AboutUsActivity::class.java)
        aboutUs.assertOpens(R.id.HomeButton, MainActivity::class.java)
        aboutUs.assertOpens(R.id.ReferencesButton, ReferencesActivity::class.java)
    }
}
