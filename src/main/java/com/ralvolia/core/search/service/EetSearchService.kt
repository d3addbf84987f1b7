package com.ralvolia.core.search.service

import android.app.Activity
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.DefaultLifecycleObserver
import com.ralvolia.core.analytics.Analytics
import easy.launcher.R
import easy.launcher.search.WebViewActivity
import easy.launcher.showToast
import easy.launcher.startActivitySafely
import timber.log.Timber

/**
 * Runs the searches of one activity: a query goes to the device's web search, a link opens in a
 * custom tab, or in the app's web view screen when no browser can show it.
 */
class EetSearchService(private val activity: Activity) : DefaultLifecycleObserver {

    /** source tells where the query came from (input, recent, autocomplete, speech ...). */
    fun performSearch(query: String, source: String) {
        Analytics.logger.trackEvent("search", mapOf("source" to source))
        activity.startActivitySafely(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query))
            .onFailure {
                Timber.e(it, "performSearch: no app for the web search")
                activity.showToast(R.string.toast_activity_not_found)
            }
    }

    fun createCustomTabsIntent(): CustomTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()

    fun launchCustomTab(uri: Uri) {
        try {
            createCustomTabsIntent().launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "launchCustomTab: no browser, opening $uri in the web view")
            activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", uri.toString()))
        }
    }
}
