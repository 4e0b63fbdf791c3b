/*
 * Counts calls to appLaunched in private preferences and shows the rate prompt whenever the new
 * count is a multiple of LAUNCHES_PER_PROMPT.
 */
package com.selrirel.laokeyboard.ui.screens

import android.app.Activity
import android.content.Context
import com.selrirel.laokeyboard.utils.rateUsFun

/**
 * Counts visits in preferences and offers the rate dialog on every LAUNCHES_PER_PROMPT-th one.
 */
class RateAppUtil(private val context: Context) {

    fun appLaunched() {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val launches = prefs.getInt(KEY_LAUNCHES, 0) + 1
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply()
        // With 3, the prompt comes on calls 3, 6 and 9; a context that is not an Activity still
        // advances the count but shows nothing.
        if (launches % LAUNCHES_PER_PROMPT == 0) {
            (context as? Activity)?.rateUsFun()
        }
    }

    companion object {
        const val PREFS_NAME = "rate_app"
        const val KEY_LAUNCHES = "launch_count"
        const val LAUNCHES_PER_PROMPT = 3
    }
}
