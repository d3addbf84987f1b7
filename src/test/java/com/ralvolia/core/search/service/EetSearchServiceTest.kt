/*
 * Checks that EetSearchService sends a query as an ACTION_WEB_SEARCH intent carrying the text, and
 * opens a link with ACTION_VIEW. When no activity can handle the view intent, it falls back to
 * WebViewActivity with the link in its url extra.
 */
package com.ralvolia.core.search.service

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import easy.launcher.AppStart
import easy.launcher.search.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EetSearchServiceTest {

    @Test
    fun queriesGoToTheWebSearchAndLinksToTheWebViewWithoutABrowser() {
        AppStart.startProviders()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built on a started activity, whose shadow records each activity it starts.
        val service = EetSearchService(activity)

        service.performSearch("weather today", "input")
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("weather today", search.getStringExtra(SearchManager.QUERY))

        service.launchCustomTab(Uri.parse("https://www.example.org/deal"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // With no app to show the link, the app's own web view screen shows it.
        shadowOf(activity.application).checkActivities(true)
        service.launchCustomTab(Uri.parse("https://www.example.org/deal"))
        val fallback = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, fallback.component!!.className)
        assertEquals("https://www.example.org/deal", fallback.getStringExtra("url"))
    }
}
