package com.ralvolia.core.common

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import easy.launcher.isDebugBuild
import timber.log.Timber

@Keep
class TimberTreeInitializer : Initializer<Timber.Tree> {
    override fun create(context: Context): Timber.Tree {
        // Only debug builds plant a DebugTree; the returned tree forwards to whatever trees are planted.
        if (context.isDebugBuild) Timber.plant(Timber.DebugTree())
        return Timber.asTree()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
