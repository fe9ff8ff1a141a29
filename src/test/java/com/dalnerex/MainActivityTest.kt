/*
 * Starts the app the way the launcher would and checks that the home screen comes up. It then
 * checks each of the eleven home buttons for its label and for the screen it starts.
 */
package com.dalnerex

import android.app.Activity
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherStartsHomeScreenWhoseElevenButtonsOpenTheirScreens() {
        // The launcher entry is resolved through the package manager instead of naming
        // MainActivity, so the later class check also covers which activity is declared as the
        // launcher.
        val launch = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage("com.dalnerex")!!
        val screen = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // The launch intent is passed in, so the activity receives the same intent a real launch
        // would give it.
        val home = Robolectric.buildActivity(screen, launch).setup().get()

        val buttons = listOf(
            Triple(R.id.electrolytesButton, "Electrolytes", ElectrolyteActivity::class.java),
            Triple(R.id.cholesterolButton, "Cholesterol", CholesterolActivity::class.java),
            Triple(R.id.bloodsugarButton, "Blood Sugar", BloodSugarActivity::class.java),
            Triple(R.id.ironButton, "Iron", IronActivity::class.java),
            Triple(R.id.liverandkidneysButton, "Liver and Kidneys", LiverAndKidneysActivity::class.java),
            Triple(R.id.bloodButton, "Blood", BloodActivity::class.java),
            Triple(R.id.bloodgasButton, "Blood Gas", BloodGasActivity::class.java),
            Triple(R.id.urineButton, "Urine", UrineActivity::class.java),
            Triple(R.id.vitalsButton, "Vitals", VitalsActivity::class.java),
            Triple(R.id.ReferencesButton, "References", ReferencesActivity::class.java),
            Triple(R.id.AboutUsButton, "About Us", AboutUsActivity::class.java),
        )
        assertEquals(MainActivity::class.java, home.javaClass)
        // Each call to assertOpens consumes the intent it reads, so each button is matched against
        // the start caused by its own tap.
        for ((id, label, target) in buttons) {
            assertEquals(label, home.findViewById<Button>(id).text.toString())
            home.assertOpens(id, target)
        }
    }
}
