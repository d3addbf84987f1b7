/*
 * Drives a RokuService, wrapped in DeviceConnectionDecorator, at a LocalTv listening on
 * RokuService.PORT. It checks the paths the TV receives for a navigation key, mute, typed text and
 * a named key. Every check waits through awaitPosts instead of reading the posts at once.
 */
package com.ralvolia.feature.remote

import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.services.decorators.DeviceConnectionDecorator
import com.ralvolia.feature.remote.domain.services.roku.RokuService
import com.ralvolia.feature.remote.network.utils.DeviceType
import easy.launcher.MuteAction
import easy.launcher.NavigationKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RokuRemoteTest {
    /**
     * Polls every 20 ms for up to 10 seconds until count posts have arrived, then returns a copy.
     * On timeout it returns the shorter list, so the assertion fails and shows what did arrive.
     */
    private fun LocalTv.awaitPosts(count: Int): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (posts.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return posts.toList()
    }

    @Test
    fun keysAndTextGoToTheTvAsKeypresses() = LocalTv(RokuService.PORT).use { tv ->
        val roku = Device("Living room", "127.0.0.1", DeviceType.Roku, listOf("uuid:roku"))
        val remote = DeviceConnectionDecorator(RokuService(roku), DeviceType.Roku)

        remote.send(NavigationKey.Ok)
        assertEquals(listOf("/keypress/Select"), tv.awaitPosts(1))
        remote.send(MuteAction.INSTANCE)
        assertEquals("/keypress/VolumeMute", tv.awaitPosts(2)[1])
        remote.emit("a b")
        // Text goes one character per keypress with the Lit_ prefix, and the space is URL-encoded
        // as %20. Three posts follow the first two, which are dropped.
        assertEquals(listOf("/keypress/Lit_a", "/keypress/Lit_%20", "/keypress/Lit_b"), tv.awaitPosts(5).drop(2))
        remote.send("Backspace")
        assertEquals("/keypress/Backspace", tv.awaitPosts(6)[5])
    }
}
