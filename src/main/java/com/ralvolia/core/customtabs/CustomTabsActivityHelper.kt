package com.ralvolia.core.customtabs

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Keeps a connection to the browser's custom tabs service while a screen shows, and tells
 * [callback] when it is connected and when it is lost.
 */
class CustomTabsActivityHelper(private val callback: ConnectionCallback?) {

    /** Told of the custom tabs service connection. */
    interface ConnectionCallback {
        fun onCustomTabsConnected()

        fun onCustomTabsDisconnected()
    }

    var client: CustomTabsClient? = null
        private set

    private var connection: CustomTabsServiceConnection? = null

    /** Binds to the default browser's service; false when no browser offers one. */
    fun bindCustomTabsService(context: Context): Boolean {
        if (client != null || connection != null) return true
        val packageName = CustomTabsClient.getPackageName(context, null) ?: return false
        val serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, customTabsClient: CustomTabsClient) {
                client = customTabsClient
                customTabsClient.warmup(0L)
                callback?.onCustomTabsConnected()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                client = null
                callback?.onCustomTabsDisconnected()
            }
        }
        connection = serviceConnection
        return CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection).also { if (!it) unbindCustomTabsService(context) }
    }

    fun unbindCustomTabsService(context: Context) {
        connection?.let { context.unbindService(it) }
        connection = null
        client = null
    }
}
