package com.ralvolia.core.common

import android.content.Context
import android.util.Log
import easy.launcher.KoinStarter
import easy.launcher.KoinTask
import easy.launcher.u24
import easy.launcher.yp3
import org.koin.core.error.KoinApplicationAlreadyStartedException

// Starts Koin from the application when it provides the Koin startup configuration.
class KoinNoThrowInitializer : yp3<Unit> {
    @Throws(KoinApplicationAlreadyStartedException::class)
    override fun create(context: Context) {
        // Only a u24 context supplies the startup callback; any other context logs a warning
        // instead of throwing, and Koin is not started here.
        if (context is u24) {
            KoinStarter.start(KoinTask(context::onKoinStartup))
        } else {
            Log.w("KoinNoThrowInitializer", "create: Context is not an instance of KoinStartup")
        }
    }

    override fun dependencies(): List<Class<out yp3<*>>> = emptyList()
}
