package easy.launcher.cpa

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.cpa.ui.EetCpaOfferActivity
import easy.launcher.cpa.ui.EetCpaOffersListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CpaOffersScreensTest {
    private lateinit var server: HttpServer

    /** A CPA service on this machine: drawer offers, one category with an offer, and offer pages. */
    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val host = "http://127.0.0.1:${server.address.port}"
        fun offer(id: Int) = """{"id":$id,"appId":"com.example.app$id","appName":"App $id","target":"app","link":"$host/offer/$id"}"""
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path == "/api/cpadrawer" -> """{"offers":[${offer(1)}]}"""
                path == "/api/categories" -> """[{"id":5,"name":"Games"}]"""
                path == "/api/market" -> """{"offers":[${offer(50)}]}"""
                path.startsWith("/offer/") -> """{"content":{"title":"About ${path.removePrefix("/offer/")}",""" +
                    """"entities":[{"type":"p","content":"Plays <b>well</b>"}]}}"""
                else -> "{}"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("cpa.api.host", "$host/")
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("cpa.api.host")
    }

    private fun texts(activity: Activity): List<String> =
        mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun waitFor(activity: Activity, text: String): TextView? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find(activity.window.decorView, text)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theOffersListShowsItsSectionsAndATappedOfferOpensItsPage() {
        val list = Robolectric.buildActivity(EetCpaOffersListActivity::class.java).setup().get()

        val categoryOffer = waitFor(list, "App 50")!!
        assertTrue(texts(list).containsAll(listOf("App 1", "Games", "App 50")))

        var row: View = categoryOffer
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(EetCpaOfferActivity::class.java.name, next.component!!.className)

        val offer = Robolectric.buildActivity(EetCpaOfferActivity::class.java, next).setup().get()
        assertTrue(waitFor(offer, "Plays well") != null)
        assertTrue(texts(offer).containsAll(listOf("App 50", "About 50")))
    }
}
