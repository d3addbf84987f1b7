/*
 * Keeps the Clarity enabled flag in step with remote config, with a false default for the key; the
 * value is applied at construction from storage and again on every remote update.
 */
package com.ralvolia.core.clarity.config

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import easy.launcher.ClarityManager
import easy.launcher.RemoteConfigManager
import easy.launcher.RemoteConfigProvider
import timber.log.Timber

@Keep
class ClarityRemoteConfig(context: Context) : RemoteConfigProvider(context) {
    override val defaults: Map<String, Any> = mapOf(
        KEY_CLARITY_ENABLED to false
    )

    /**
     * Reads the stored copy, so the value from the last sync applies until a new update arrives;
     * before any sync it is false.
     */
    init {
        Timber.d("ClarityConfig: init")
        ClarityManager.setClarityEnabled(
            context,
            context.preferences.getBoolean(KEY_CLARITY_ENABLED, false)
        )
    }

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) = context.preferences.edit {
        val v = manager.getBoolean(KEY_CLARITY_ENABLED)
        ClarityManager.setClarityEnabled(context, v)
        // Storing the value lets the next construction apply it without waiting for a fetch.
        putBoolean(KEY_CLARITY_ENABLED, v)
    }

    companion object {
        const val KEY_CLARITY_ENABLED = "clarity_enabled"
    }
}
