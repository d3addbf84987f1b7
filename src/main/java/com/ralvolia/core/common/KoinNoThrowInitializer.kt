package com.ralvolia.core.common

import android.content.Context
import android.util.Log
import easy.launcher.KoinStarter
import easy.launcher.KoinTask
import androidx.startup.Initializer
import easy.launcher.KoinStartup
import org.koin.core.error.KoinAppAlreadyStartedException

// Starts Koin from the application when it provides the Koin startup configuration.
class KoinNoThrowInitializer : Initializer<Unit> {
    @Throws(KoinAppAlreadyStartedException::class)
    override fun create(context: Context) {
        // Only a KoinStartup context supplies the startup callback; any other context logs a warning
        // instead of throwing, and Koin is not started here.
        if (context is KoinStartup) {
            KoinStarter.start(KoinTask(context::onKoinStartup))
        } else {
            Log.w("KoinNoThrowInitializer", "create: Context is not an instance of KoinStartup")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
