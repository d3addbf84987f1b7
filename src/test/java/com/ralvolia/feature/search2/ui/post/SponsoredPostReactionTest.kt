package com.ralvolia.feature.search2.ui.post

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvolia.core.search.data.model.SponsoredPost
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections

/** G4: a reaction chosen in the post's menu reaches the sponsored service and is confirmed. */
@RunWith(RobolectricTestRunner::class)
class SponsoredPostReactionTest {
    /**
     * A new server for each test, bound in setUp and stopped in tearDown.
     */
    private lateinit var server: HttpServer

    /**
     * Holds each request as "METHOD path", for example "POST /react/7/more". It is synchronized
     * because the server's handler adds to it on the server's thread while the test reads it on
     * the main thread.
     */
    private val received = Collections.synchronizedList(mutableListOf<String>())

    /** A sponsored service on this machine: a post's content with its two reactions, and the reactions' addresses. */
    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which the next line reads back; a backlog of
        // 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val host = "http://127.0.0.1:${server.address.port}"
        // One handler for every path. A path under /posts/ returns that post's content, whose two
        // reactions point back at this server. Anything else, including the reaction POSTs, is
        // answered with an empty JSON object.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The request is recorded before the reply is written, so waitUntil can see it as soon
            // as it arrives.
            received += "${exchange.requestMethod} $path"
            val body = if (path.startsWith("/posts/")) {
                // For /posts/7 the uid is "7", so the interested reaction's url becomes
                // <host>/react/7/more, which is the path the test waits for.
                val uid = path.removePrefix("/posts/")
                """{"data":{"uid":"$uid","title":"Garden tips","body":"Water in the morning.","permalink":"$host/p/$uid",""" +
                    """"reactions":[{"type":"INTERESTED","url":"$host/react/$uid/more"},{"type":"NOT_INTERESTED","url":"$host/react/$uid/less"}]}}"""
            } else {
                "{}"
            }.toByteArray()
            // The length sent is the byte count of the encoded body, so it matches what is written
            // on the next line.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The base address ends in a slash and is set before the providers start.
        System.setProperty("sponsored.api.host", "$host/")
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0)
        System.clearProperty("sponsored.api.host")
    }

    /**
     * Polls up to 200 times, and each round advances the main looper's clock by 50 ms, about 10 s
     * in all. The 20 ms sleep lets the server's thread and other background threads make progress.
     * A last check after the loop decides the result.
     */
    private fun waitUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Searches depth-first, children in order, for the first TextView whose text equals text
     * exactly, and returns null if none matches.
     */
    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aReactionFromThePostMenuReachesTheServerAndIsConfirmed() {
        val app = RuntimeEnvironment.getApplication()
        // The post's uid "7" is what the server turns into the /posts/7 and /react/7 paths.
        val intent = Intent(app, SponsoredPostActivity::class.java).putExtra("post", SponsoredPost("7", "Garden tips", target = "app"))
        val post = Robolectric.buildActivity(SponsoredPostActivity::class.java, intent).setup().get()
        // The reactions come from the loaded content, so the menu is used only after content has a
        // value.
        assertTrue(waitUntil { post.viewModel.content.value != null })

        val menu = post.binding!!.toolbar.menu
        // Returns true only if the menu item with id 1 was found and handled; the next line
        // expects that to have shown a bottom sheet.
        assertTrue(menu.performIdentifierAction(1, 0))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Clicks the sheet row whose text is the interested reaction's label.
        find(sheet.window!!.decorView, post.getString(R.string.feature_search2_post_interested))!!.performClick()

        // Waits on the server's record instead of asserting at once, since the request may arrive
        // after the click returns.
        assertTrue(waitUntil { "POST /react/7/more" in received })
        assertEquals("You'll see more stories like this", ShadowToast.getTextOfLatestToast())
    }
}
