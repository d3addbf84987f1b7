/*
 * Sets custom attributes on the current Braze user, one boolean per call. It holds the application
 * context rather than the caller's context, so no activity is kept alive.
 */
package com.ralvolia.core.push.braze

import android.content.Context
import com.braze.Braze

/** The current Braze user's custom attributes. */
class BrazeUser private constructor(private val context: Context) {

    fun setCustomAttribute(key: String, value: Boolean) {
        Braze.getInstance(context).getCurrentUser { it.setCustomUserAttribute(key, value) }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): BrazeUser = BrazeUser(context.applicationContext)
    }
}
