/*
 * Reads search settings cached in the remote_config shared preferences and records each chosen
 * value as an analytics user property. resolveSearchComponent uses the configured activity class
 * only if the package manager resolves it. getSearchFlavor returns the stored flavor string, or
 * the literal default when it gets null.
 */
package com.ralvolia.core.search.config;

import easy.launcher.AnalyticsLogger;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralvolia.core.analytics.Analytics;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class SearchConfigHelper {
    /**
     * Falls back when the stored name is null or empty, when it resolves to no activity, or when
     * the lookup throws. The fallback must be non-null because its class name is read afterwards.
     */
    public static ComponentName resolveSearchComponent(Activity activity, ComponentName fallback) {
        Object result;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("remote_config", 0);
        SearchRemoteConfig.Config config = SearchRemoteConfig.Config.SEARCH_COMPONENT_NAME;
        String string = sharedPreferences.getString(config.getKey(), (String) config.getDefaultValue());
        ComponentName componentName = null;
        if (string != null && string.length() > 0) {
            ComponentName componentName2 = new ComponentName(activity, string);
            try {
                result = activity.getPackageManager().resolveActivity(new Intent().setComponent(componentName2), 0);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A lookup that threw is handled the same way as one that resolved to nothing.
            if (result instanceof Result.Failure) {
                result = null;
            }
            if (result != null) {
                componentName = componentName2;
            }
        }
        ComponentName finalComponent = componentName != null ? componentName : fallback;
        String className = finalComponent.getClassName();
        // Example: com.ralvolia.feature.search.SearchActivity gives "search". For com.other.Foo
        // the prefix is missing, so the whole name is kept and then cut at its first dot, giving
        // "com".
        String feature = StringsKt.substringAfter(className, "com.ralvolia.feature.", className);
        AnalyticsLogger.getAnalytics().setUserProperty("search_activity",
                StringsKt.substringBefore(feature, '.', feature));
        return finalComponent;
    }

    public static String getSearchFlavor(Context context) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("remote_config", 0);
        SearchRemoteConfig.Config config = SearchRemoteConfig.Config.SEARCH_FLAVOR;
        String string = preferences.getString(config.getKey(), (String) config.getDefaultValue());
        // This is reached only if the config default itself is null. An empty stored string is
        // still returned and logged unchanged.
        if (string == null) {
            string = "default";
        }
        AnalyticsLogger.getAnalytics().setUserProperty("search_flavor", string);
        return string;
    }
}
