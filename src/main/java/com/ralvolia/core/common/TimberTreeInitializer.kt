package com.ralvolia.core.common

import android.content.Context
import androidx.annotation.Keep
import easy.launcher.af8
import easy.launcher.bf8
import easy.launcher.isDebugBuild
import easy.launcher.yp3
import timber.log.Timber

@Keep
class TimberTreeInitializer : yp3<bf8> {
    override fun create(context: Context): bf8 {
        // Only debug builds plant af8; the returned tree forwards to whatever trees are planted.
        if (context.isDebugBuild) Timber.plant(af8())
        return Timber.asTree()
    }

    override fun dependencies(): List<Class<out yp3<*>>> = emptyList()
}
