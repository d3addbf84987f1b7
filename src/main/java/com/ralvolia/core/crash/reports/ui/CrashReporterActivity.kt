/*
 * Shows the restart count and the last crash message from the app preferences in a text view that
 * scrolls.
 */
package com.ralvolia.core.crash.reports.ui

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import easy.launcher.BaseActivity
import easy.launcher.R

/** Developer screen: the last crash the app caught (CrashRestartHandler) and how often it restarted. */
class CrashReporterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = appPreferences()
        // setPadding takes pixels, so the margin looks smaller on denser screens.
        val text = TextView(this).apply { setPadding(32, 32, 32, 32) }
        // A missing count shows 0 and a missing message an empty string; they fill the
        // placeholders of crash_reporter_text in that order.
        text.text = getString(
            R.string.crash_reporter_text,
            prefs.get("restart_count", 0),
            prefs.get("last_message", null as String?) ?: "",
        )
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
