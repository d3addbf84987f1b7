/*
 * Starts GamesLauncherActivity and advances the main looper in 20 ms steps, at most 100 steps or 2
 * seconds, until the activity starts another one. That intent must view GAMES_URL, the launcher
 * activity must be finishing, and no second activity may follow.
 */
package com.ralvolia.feature.games

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamesLauncherActivityTest {
    @Test
    fun opensTheDailyGamesPageOnceAndCloses() {
        val controller = Robolectric.buildActivity(GamesLauncherActivity::class.java).setup()
        val activity = controller.get()
        // the effect runs on a later Compose frame, so the clock is moved on frame by frame
        var opened: Intent? = null
        repeat(100) {
            if (opened == null) {
                // Each step moves the clock 20 ms and runs what is due; the loop stops polling
                // once an intent has been seen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                opened = shadowOf(activity).nextStartedActivity
            }
        }
        // Fails with a NullPointerException if nothing was started within the 100 steps.
        opened!!
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(Uri.parse(GamesLauncherActivity.GAMES_URL), opened!!.data)
        assertTrue(activity.isFinishing)
        // A null next intent shows the page was opened only once.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
