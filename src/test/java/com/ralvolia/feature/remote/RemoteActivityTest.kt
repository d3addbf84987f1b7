/*
 * Drives RemoteActivity under Robolectric against a fake Roku. withRokuOnWifi starts the app's
 * providers and runs LocalTv on the Roku port. It also answers the Roku SSDP search, so the device
 * list finds "Living room". Tests find Compose semantics nodes across every window, click them and
 * wait for the POST paths LocalTv records. nodesOnScreen advances the main looper before reading
 * nodes, and find and waitForPosts poll against deadlines, because discovery and HTTP run on other
 * threads.
 */
package com.ralvolia.feature.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ralvolia.feature.remote.domain.services.roku.RokuService
import com.ralvolia.feature.remote.network.discovery.SsdpSettings
import easy.launcher.AppStart
import easy.launcher.BasicTile
import easy.launcher.DeviceRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class RemoteActivityTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Loopback socket on a free port, which rokuOnWifi publishes as the SSDP target.
     */
    private val ssdp = DatagramSocket(0, InetAddress.getLoopbackAddress())

    @After
    fun tearDown() {
        ssdp.close()
        SsdpSettings.address = "239.255.255.250"
        SsdpSettings.port = 1900
    }

    /** A Roku on Wi-Fi that answers the Roku search with its description on its ECP port. */
    private fun rokuOnWifi() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        SsdpSettings.address = "127.0.0.1"
        SsdpSettings.port = ssdp.localPort
        thread(isDaemon = true) {
            val buffer = ByteArray(2048)
            while (!ssdp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                runCatching { ssdp.receive(packet) }.onFailure { return@thread }
                // Only the Roku search gets a reply; its location names LocalTv's port.
                if (!String(packet.data, 0, packet.length).contains("ST: roku:ecp\r\n")) continue
                val reply = "HTTP/1.1 200 OK\r\nST: roku:ecp\r\nLocation: http://127.0.0.1:${RokuService.PORT}/\r\n\r\n".toByteArray()
                ssdp.send(DatagramPacket(reply, reply.size, packet.socketAddress))
            }
        }
    }

    /**
     * Depth-first: each node comes before its descendants.
     */
    private fun nodes(root: SemanticsNode): List<SemanticsNode> = listOf(root) + root.children.flatMap { nodes(it) }

    /** The Compose roots of every window: the activity's and the device list's bottom sheet. */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper until a node on screen matches (null after 15 s). */
    private fun find(matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        val end = System.currentTimeMillis() + 15_000
        var node: SemanticsNode? = null
        while (node == null && System.currentTimeMillis() < end) {
            node = nodesOnScreen(Duration.ofMillis(20)).firstOrNull(matches)
            if (node == null) Thread.sleep(20)
        }
        return node
    }

    /** Clicks the first node on screen that matches (or the clickable around it). */
    private fun click(matches: (SemanticsNode) -> Boolean) {
        var node = find(matches)
        // Climbs to the nearest ancestor with a click action, since a matched text node may sit
        // inside the clickable. The `!!` fails the test when find gives up.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted before the caller looks at the screen again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs test with a local Roku answering discovery on Wi-Fi, after the app's providers start. */
    private fun withRokuOnWifi(test: (LocalTv) -> Unit) = LocalTv(RokuService.PORT, mapOf(
        "/" to "<root><device><friendlyName>Living room</friendlyName><manufacturer>Roku</manufacturer><UDN>uuid:roku-1</UDN></device></root>",
    )).use { tv ->
        AppStart.startProviders()
        // LocalTv listens on RokuService.PORT, the same port the SSDP reply names.
        rokuOnWifi()
        test(tv)
    }

    @Test
    fun tileOpensTheRemoteThatFindsTheTvAndSendsItTheKeys() = withRokuOnWifi { tv ->
        val intent = BasicTile("remote", 0, 0, 12).createIntent(context)
        // Resolving through the package manager checks that the tile's intent reaches
        // RemoteActivity.
        assertEquals(RemoteActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        Robolectric.buildActivity(RemoteActivity::class.java, intent).setup()
        click(text("Living room"))
        click { node -> node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("ok") }

        tv.waitForPosts(1)
        assertEquals(listOf("/keypress/Select"), tv.posts.toList())
    }

    /**
     * Compares whole strings against each entry of the node's Text.
     */
    private fun text(text: String): (SemanticsNode) -> Boolean = { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /**
     * Returns after count posts or 10 s without failing; the caller's assertion decides the
     * result.
     */
    private fun LocalTv.waitForPosts(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (posts.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun leavingTheKeyboardWithTextAsksAndSendsItToTheTv() = withRokuOnWifi { tv ->
        val activity = Robolectric.buildActivity(RemoteActivity::class.java).setup().get()
        click(text("Living room"))
        click(text("Keyboard"))
        val field = find { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        // Each added letter arrives as its own keypress, so "hi" makes two posts.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hi"))
        tv.waitForPosts(2)
        // A letter changed in the field is erased on the TV and typed again.
        find { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ho"))
        // Only the last letter changed, so two more posts: Backspace, then Lit_o.
        tv.waitForPosts(4)

        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving the keyboard with text in the field asks to send it; Send adds Enter as the
        // fifth post.
        click(text("Send"))
        tv.waitForPosts(5)
        assertEquals(listOf("/keypress/Lit_h", "/keypress/Lit_i", "/keypress/Backspace", "/keypress/Lit_o", "/keypress/Enter"), tv.posts.toList())
        // Back on the remote keys: the keyboard's field and its dialog are gone.
        val keyboardOpen = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.SetText) != null || text("Send the text to the TV?")(node) }
        val end = System.currentTimeMillis() + 10_000
        // Each nodesOnScreen call idles the looper 500 ms, so this loop advances the UI while it
        // waits.
        while (nodesOnScreen().any(keyboardOpen) && System.currentTimeMillis() < end) Unit
        assertTrue(nodesOnScreen().none(keyboardOpen))
    }

    @Test
    fun theAppsScreenListsTheAppsOpenedOnTheTvAndOpensOneAgain() = withRokuOnWifi { tv ->
        runBlocking { GlobalContext.get().get<DeviceRepository>().launchApp(listOf("837"), listOf("uuid:roku-1")) }
        Robolectric.buildActivity(RemoteActivity::class.java).setup()
        click(text("Living room"))
        click(text("Apps"))
        click(text("837"))

        tv.waitForPosts(1)
        assertEquals(listOf("/launch/837"), tv.posts.toList())
    }

    /** Every node of every Compose window, after the main looper has run. */
    private fun nodesOnScreen(idle: Duration = Duration.ofMillis(500)): List<SemanticsNode> {
        // Runs queued main-looper work for the given time, so pending composition finishes before
        // nodes are read.
        shadowOf(Looper.getMainLooper()).idleFor(idle)
        // Takes every window root, since the device list's bottom sheet is a separate window from
        // the activity's.
        val windows = WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.mapNotNull { global.getRootView(it) } }
        // The unmerged tree keeps text and descriptions on the nodes that set them, which text()
        // and the label checks rely on.
        return windows.flatMap(::composeRoots).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun everyKeyHasASizeOnASmallScreen() {
        AppStart.startProviders()
        Robolectric.buildActivity(RemoteActivity::class.java).setup()
        val nodes = nodesOnScreen()
        // Each key must be found by content description or text and have a nonzero size on the 360
        // by 640 dp screen.
        val labels = (0..9).map { "digit_$it" } + listOf("ok", "up", "down", "left", "right", "back") + listOf("Keyboard", "Apps")
        labels.forEach { label ->
            val node = nodes.firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) ||
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
            }
            assertTrue("$label is on the screen", node != null)
            assertTrue("$label has a size: ${node!!.size}", node.size.width > 0 && node.size.height > 0)
        }
    }
}
