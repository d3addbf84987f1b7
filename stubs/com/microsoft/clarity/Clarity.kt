// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves:
// keeps the session state in memory and logs it; nothing is recorded or sent.
package com.microsoft.clarity

import android.content.Context
import android.util.Log

object Clarity {
    private var initialized = false
    private var paused = false
    private var sessionStartedCallback: ((String) -> Unit)? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        Log.i("Clarity", "initialize (stand-in, nothing recorded): project=${config.projectId}")
        initialized = true
        paused = false
        sessionStartedCallback?.invoke("stand-in-session")
        return true
    }

    @JvmStatic
    fun isPaused(): Boolean? = paused

    @JvmStatic
    fun pause(): Boolean? {
        if (initialized) paused = true
        return initialized
    }

    @JvmStatic
    fun resume(): Boolean? {
        if (initialized) paused = false
        return initialized
    }

    @JvmStatic
    fun setOnSessionStartedCallback(callback: (String) -> Unit): Boolean {
        sessionStartedCallback = callback
        return true
    }
}
