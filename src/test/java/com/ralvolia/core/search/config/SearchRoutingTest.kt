/*
 * Fetches remote config from a loopback server through RemoteConfigWorker, then asks
 * SearchConfigHelper which search screen to open and which flavor to use. The first config names
 * WebViewActivity, which resolves, and sets the flavor alt. The second names an activity that does
 * not exist and sets no flavor, so the fallback component and default come back. The server is
 * started inside the test; tearDown stops it and clears the URL property.
 */
package com.ralvolia.core.search.config

import android.app.Activity
import android.content.ComponentName
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.ralvolia.core.config.RemoteConfigWorker
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.LauncherApplication
import easy.launcher.RemoteConfigManager
import easy.launcher.search.WebViewActivity
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E3's rules: the search screen named by remote config is used while the package manager resolves
 * it, else the fallback; the search flavor is "default" when none is set.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRoutingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Served to every request; changed before each fetch.
     */
    private var config = "{}"

    private fun fetchConfig() {
        val worker = TestListenableWorkerBuilder.from(app, RemoteConfigWorker::class.java)
            .setWorkerFactory((app as LauncherApplication).workManagerConfiguration.workerFactory)
            .build()
        // Fails at once if the fetch does not succeed, so the checks after it read the newly
        // fetched values.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("firebase.remoteconfig.url")
    }

    @Test
    fun theConfiguredSearchScreenIsUsedOnlyWhileItResolves() {
        server.createContext("/") { exchange ->
            val body = config.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("firebase.remoteconfig.url", "http://localhost:${server.address.port}/config")
        // Cleared so that providers registered in earlier tests don't pile up with the ones
        // startProviders registers now.
        RemoteConfigManager.providers.clear()
        AppStart.startProviders()
        // A plain started activity, used only as the context for resolving the component.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Never started; it is only compared with the helper's result.
        val fallback = ComponentName(app, "com.ralvolia.feature.search2_alt.ui.main.SearchActivity")

        config = """{"search_component_name": "${WebViewActivity::class.java.name}", "search_flavor": "alt"}"""
        fetchConfig()
        assertEquals(ComponentName(app, WebViewActivity::class.java), SearchConfigHelper.resolveSearchComponent(activity, fallback))
        assertEquals("alt", SearchConfigHelper.getSearchFlavor(app))

        // search_flavor is missing from this config, and the flavor reads back as default even
        // though alt was fetched before.
        config = """{"search_component_name": "easy.launcher.search.NoSuchActivity"}"""
        fetchConfig()
        assertEquals(fallback, SearchConfigHelper.resolveSearchComponent(activity, fallback))
        assertEquals("default", SearchConfigHelper.getSearchFlavor(app))
    }
}
