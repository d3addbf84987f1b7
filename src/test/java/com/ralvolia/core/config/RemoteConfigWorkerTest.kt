/*
 * Runs RemoteConfigWorker against a loopback HTTP server whose response body is whatever JSON
 * config holds. It checks that fetched values reach the registered ClarityRemoteConfig, read back
 * from the remote_config shared preferences. setUp starts the server and points the
 * firebase.remoteconfig.url system property at it before the providers start; tearDown stops the
 * server and clears the property. The worker is built with the application's own worker factory,
 * so it gets its dependencies as it would in the app.
 */
package com.ralvolia.core.config

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.ralvolia.core.clarity.config.ClarityRemoteConfig
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.LauncherApplication
import easy.launcher.RemoteConfigManager
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigWorkerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port; the real port is read from server.address in setUp.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Served as the body of every request; each test sets it before running the worker.
     */
    private var config = "{}"

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            val body = config.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The property is set before startProviders runs, and the root context registered above
        // also serves its /config path.
        System.setProperty("firebase.remoteconfig.url", "http://localhost:${server.address.port}/config")
        // Clearing first keeps providers registered earlier in the process from piling up; the
        // first test then checks that startProviders registered ClarityRemoteConfig.
        RemoteConfigManager.providers.clear()
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("firebase.remoteconfig.url")
    }

    private fun runWorker(): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder.from(context, RemoteConfigWorker::class.java)
            .setWorkerFactory((context as LauncherApplication).workManagerConfiguration.workerFactory)
            .build()
        // doWork is a suspend function, so runBlocking waits for its Result.
        return runBlocking { worker.doWork() }
    }

    /**
     * Gives false when the key has never been written.
     */
    private fun clarityEnabled() = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
        .getBoolean(ClarityRemoteConfig.KEY_CLARITY_ENABLED, false)

    @Test
    fun fetchedValuesReachTheProviders() {
        assertTrue(RemoteConfigManager.providers.any { it is ClarityRemoteConfig })
        config = """{"clarity_enabled": true}"""
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(clarityEnabled())

        config = """{"clarity_enabled": false}"""
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertFalse(clarityEnabled())
    }

    @Test
    fun unchangedValuesAreNotHandedOnAndAFailedFetchIsRetried() {
        config = """{"clarity_enabled": true}"""
        // The first run stores true and hands it to the providers.
        runWorker()
        // The stored value changes, the remote one does not: providers are not told again.
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putBoolean(ClarityRemoteConfig.KEY_CLARITY_ENABLED, false).commit()
        // The worker still succeeds, but the locally forced false stays, because the fetched value
        // is the same as on the last run.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertFalse(clarityEnabled())

        // With the server stopped the fetch fails, and the worker returns retry rather than
        // failure.
        server.stop(0)
        assertEquals(ListenableWorker.Result.retry(), runWorker())
    }
}
