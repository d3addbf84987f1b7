/*
 * Remote config provider for search that copies the search component name and flavor from the
 * remote config manager into local preferences on each update. Construction clears two analytics
 * user properties and deletes every stored preference whose key contains taboola. Neither config
 * entry has a default, so the defaults map is empty.
 */
package com.ralvolia.core.search.config

import easy.launcher.AnalyticsLogger
import android.content.Context

import androidx.annotation.Keep

import com.ralvolia.core.analytics.Analytics

import easy.launcher.RemoteConfigManager
import easy.launcher.RemoteConfigProvider

@Keep
class SearchRemoteConfig (context: Context): RemoteConfigProvider(context) {
    companion object;

    internal enum class Config(val key: String, val defaultValue: Any?) {
        SEARCH_COMPONENT_NAME("search_component_name", null),
        SEARCH_FLAVOR("search_flavor", null)
    }

    init {
        AnalyticsLogger.getAnalytics().setUserProperty("test_rocky_road", null)
        AnalyticsLogger.getAnalytics().setUserProperty("test_search_mrec", null)

        //clean taboola configs
        context.preferences.let { prefs ->
            prefs.all
                .filter { it.key.contains("taboola") }
                .let { taboolaPrefs ->
                    prefs.edit().apply {
                        // All matching keys are removed in one editor, and commit writes
                        // synchronously, so the cleanup is finished before construction returns.
                        taboolaPrefs.forEach { remove(it.key) }
                    }.commit()
                }
        }
    }

    /**
     * Entries with a null default are dropped, so only non-null defaults reach the map.
     */
    override val defaults: Map<String, Any?> get() {
        return Config.entries.mapNotNull { config ->
            config.defaultValue?.let { config.key to it }
        }.toMap()
    }

    override fun onRemoteConfigUpdate(remoteConfigManager: RemoteConfigManager) {
        context.preferences.edit()
            .putString(
                Config.SEARCH_COMPONENT_NAME.key,
                remoteConfigManager.getString(Config.SEARCH_COMPONENT_NAME.key)
            )
            .putString(
                Config.SEARCH_FLAVOR.key,
                remoteConfigManager.getString(Config.SEARCH_FLAVOR.key).also {
                    // Records the fetched flavor as a user property, falling back to default when
                    // the value is null.
                    AnalyticsLogger.getAnalytics().setUserProperty("search_flavor", it ?: "default"
                    )
                }
            )
            .apply()
    }
}
