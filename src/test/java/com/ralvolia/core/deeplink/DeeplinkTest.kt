/*
 * Resolves custom-scheme links through the package manager the way a browser would, runs
 * DeeplinkActivity on the resolved intent and reads which activity it starts. The notes host opens
 * the notes list, the headlines host opens the news list, and an unknown host falls back to
 * WelcomeActivity. open also asserts that the link screen finishes itself after forwarding.
 */
package com.ralvolia.core.deeplink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import easy.launcher.AppStart
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link opened from outside reaches the deep link screen, which opens the feature it names. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The BROWSABLE category matches what a browser sends, so only activities whose filters accept
     * it resolve.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)

    /** Opens the link as a browser would and gives the screen the app starts for it. */
    private fun open(link: String): String {
        // MATCH_DEFAULT_ONLY keeps only filters that also carry the DEFAULT category; a null
        // result fails here through !!.
        val info = context.packageManager.resolveActivity(view(link), PackageManager.MATCH_DEFAULT_ONLY)!!
        assertEquals(DeeplinkActivity::class.java.name, info.activityInfo.name)
        val intent = view(link).setClassName(context, info.activityInfo.name)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // nextStartedActivity takes the intent that DeeplinkActivity started off the shadow's
        // queue.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun aLinkOpensTheFeatureItNamesElseTheStartScreen() {
        // Starts the app's providers before any link is routed.
        AppStart.startProviders()
        assertEquals(EetNotesListActivity::class.java.name, open("launcher://notes/a/42"))
        assertEquals(EetNewsListActivity::class.java.name, open("launcher://headlines"))
        assertEquals(WelcomeActivity::class.java.name, open("launcher://nowhere/1"))
        // Web links stay with the browser.
        assertNull(context.packageManager.resolveActivity(view("https://www.example.org/a"), PackageManager.MATCH_DEFAULT_ONLY))
    }
}
