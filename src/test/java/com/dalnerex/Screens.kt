/*
 * Test helpers shared by every screen test: open builds an activity through its full startup, type
 * and pick fill fields, analyze taps Analyze and returns the result text, and assertOpens checks
 * which activity a button starts.
 */
package com.dalnerex

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers: open a screen as Android does, type, pick, tap and read what it shows. */
fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get()

/**
 * setText replaces any earlier text, and an empty string clears the field.
 */
fun Activity.type(vararg values: Pair<Int, String>) {
    for ((id, text) in values) findViewById<EditText>(id).setText(text)
}

fun Activity.pick(vararg entries: Pair<Int, String>) {
    for ((id, entry) in entries) {
        val spinner = findViewById<Spinner>(id)
        // first throws NoSuchElementException when no adapter item equals the given text, so a
        // misspelled entry fails the test right away.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == entry }
        spinner.setSelection(position)
    }
    // Idling the main looper runs any selection callback posted to it before the test goes on to
    // analyze.
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.analyze(): String {
    // performClick runs the click handler at once, so the result text can be read immediately
    // afterwards.
    findViewById<Button>(R.id.AnalyzeButton).performClick()
    return findViewById<TextView>(R.id.Resultstext).text.toString()
}

/** Taps the button and checks which screen it started. */
fun Activity.assertOpens(buttonId: Int, screen: Class<out Activity>) {
    findViewById<Button>(buttonId).performClick()
    // nextStartedActivity removes the intent it returns from the queue, and the !! fails the test
    // when the tap started nothing.
    assertEquals(screen.name, shadowOf(this).nextStartedActivity.component!!.className)
}
