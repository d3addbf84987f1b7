package com.ralvolia.feature.search2.ui.main

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import easy.launcher.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E1: a query typed in the search screen and sent with the Go key opens the web search. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun typedQueryGoesToTheWebSearch() {
        AppStart.startProviders()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val input = activity.getSearchEditText()!!

        // A blank query starts nothing.
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertNull(shadowOf(activity).nextStartedActivity)

        input.setText("  weather today ")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        shadowOf(Looper.getMainLooper()).idle()

        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("weather today", search.getStringExtra(SearchManager.QUERY))
    }
}
