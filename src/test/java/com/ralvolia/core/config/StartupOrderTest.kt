package com.ralvolia.core.config

import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.ralvolia.core.common.KoinNoThrowInitializer
import com.ralvolia.core.search.config.SearchRemoteConfig
import easy.launcher.RemoteConfigManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * androidx.startup runs the manifest's initializers in no fixed order: whichever comes first, the
 * remote config providers are made once Koin has started.
 */
@RunWith(RobolectricTestRunner::class)
class StartupOrderTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A new process runs the two initializers in the given order. */
    private fun start(vararg order: Class<out Initializer<Unit>>) {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        stopKoin()
        RemoteConfigManager.providers.clear()
        order.forEach { AppInitializer.getInstance(app).initializeComponent(it) }
    }

    @Test
    fun searchRemoteConfigIsRegisteredInEitherOrder() {
        start(RemoteConfigInitializer::class.java, KoinNoThrowInitializer::class.java)
        assertTrue(RemoteConfigManager.providers.any { it is SearchRemoteConfig })
        start(KoinNoThrowInitializer::class.java, RemoteConfigInitializer::class.java)
        assertTrue(RemoteConfigManager.providers.any { it is SearchRemoteConfig })
    }
}
