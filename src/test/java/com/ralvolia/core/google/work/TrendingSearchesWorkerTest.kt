/*
 * Runs TrendingSearchesWorker against a loopback server that records each request path and answers
 * with a small RSS feed under a chosen HTTP status. A Koin module fixes the clock. A successful
 * fetch stores the item titles as a JSON array, together with the fetch time, in the
 * trending_searches preferences. A failed fetch returns retry and stores nothing.
 */
package com.ralvolia.core.google.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.ClockSource
import easy.launcher.LauncherApplication
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrendingSearchesWorkerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Request URIs in arrival order; the success test expects exactly one.
     */
    private val requests = mutableListOf<String>()
    /**
     * Status for the next response; the failure test sets 503.
     */
    private var status = 200

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            // The two item titles, eclipse and marathon, are what gets stored; the channel title
            // is not among them.
            val body = """<rss><channel><title>Daily Search Trends</title>
                <item><title>eclipse</title></item><item><title>marathon</title></item>
                </channel></rss>""".toByteArray()
            // The same body is sent even under an error status.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The host ends in a slash and the worker's path is added after it, giving the
        // /trending/rss?geo=US request the first test expects.
        System.setProperty("trends.api.host", "http://localhost:${server.address.port}/")
        AppStart.startProviders()
        // Loaded after startProviders; the stored updated_at then equals this clock's value,
        // 1_700_000_000_000, as the first test checks.
        loadKoinModules(module { single { ClockSource { 1_700_000_000_000L } } })
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("trends.api.host")
    }

    private fun runWorker(): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder.from(context, TrendingSearchesWorker::class.java)
            .setWorkerFactory((context as LauncherApplication).workManagerConfiguration.workerFactory)
            .build()
        // The cast reaches CoroutineWorker's suspend doWork, which runBlocking waits on.
        return runBlocking { (worker as CoroutineWorker).doWork() }
    }

    /**
     * A getter, so the preferences are looked up again on each use.
     */
    private val stored get() = context.getSharedPreferences("trending_searches", Context.MODE_PRIVATE)

    @Test
    fun storesTheFeedsTitlesWithTheTimeFetched() {
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals("/trending/rss?geo=US", requests.single())
        assertEquals("""["eclipse","marathon"]""", stored.getString("topics", null))
        assertEquals(1_700_000_000_000L, stored.getLong("updated_at", 0))
    }

    @Test
    fun aFailedFetchIsRetriedAndStoresNothing() {
        status = 503
        assertEquals(ListenableWorker.Result.retry(), runWorker())
        // contains shows that the topics key was never written.
        assertEquals(false, stored.contains("topics"))
    }
}
