/*
 * Runs a MockWebServer whose dispatcher serves the three-wallpaper catalogue two items a page, and
 * each image as a solid-colour PNG. The wallpapers.api.host property points the app at it. The
 * first test opens the tabbed grid, checks one tab per category, filters by tab and opens the
 * first nature wallpaper's preview. It presses the set item and hands the preview's result back,
 * expecting a toast and the red image as system wallpaper. The second test opens a preview for an
 * id the server answers with 404 and expects an error toast, finishing and a hidden set item.
 */
package com.ralvolia.feature.wallpapers.ui

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import easy.launcher.AppStart
import easy.launcher.R
import java.io.ByteArrayOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabbedWallpapersActivityTest {
    /**
     * A new server for each test, shut down in stop.
     */
    private val server = MockWebServer()

    /** The catalogue: two a page; each image is one solid colour, red for id 1. */
    private val catalogue = listOf(1 to "nature", 2 to "nature", 3 to "city")
    /**
     * Ids without a colour, such as 9, get a 404 from the dispatcher.
     */
    private val colours = mapOf(1 to Color.RED, 2 to Color.GREEN, 3 to Color.BLUE)

    private fun png(colour: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Idles the main looper until the condition holds or 10 s pass, and returns silently on
     * timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun start() {
        // Started before the host property is set, because startProviders resets androidx.startup
        // and Koin for the new test.
        AppStart.startProviders()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // A page value that is not a number makes toInt throw inside the dispatcher.
                val page = url.queryParameter("page")?.toInt()
                if (url.encodedPath == "/list" && page != null) {
                    // Page n takes items (n-1)*2 up to two more: page 1 gives ids 1 and 2, page 2
                    // gives id 3, and page 3 is empty.
                    val items = catalogue.drop((page - 1) * 2).take(2).joinToString(",") { (id, category) ->
                        """{"id":$id,"category":"$category","url":"${server.url("/img/$id.png")}","thumbnailUrl":"${server.url("/img/$id.png")}"}"""
                    }
                    // available is the whole catalogue size, 3, on every page.
                    return MockResponse().setBody("""{"page":$page,"available":${catalogue.size},"wallpapers":[$items]}""")
                }
                // "/img/9.png" gives 9, which has no colour; a path that does not parse gives
                // null, and both cases are answered with 404.
                val id = url.encodedPath.removePrefix("/img/").removeSuffix(".png").toIntOrNull()
                val colour = colours[id] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(Buffer().write(png(colour)))
            }
        }
        // server.url("/") ends with a slash.
        System.setProperty("wallpapers.api.host", server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Builds a fresh menu, lets the preview fill it and reads whether the item with id button1 is
     * visible, so it reflects the preview's state at the time of the call.
     */
    private fun setShown(preview: WallpaperPreviewActivity) =
        RoboMenu(preview).also { preview.onCreateOptionsMenu(it) }.findItem(android.R.id.button1).isVisible

    @Test
    fun gridListsTheCatalogueByCategoryAndSetsTheTappedWallpaperFromItsPreview() {
        val activity = Robolectric.buildActivity(TabbedWallpapersActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.wallpaper_tabs)
        val grid = activity.findViewById<RecyclerView>(R.id.wallpaper_grid)
        // Waits until both category tabs exist, then checks their order: nature, then city.
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("nature", "city"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor { grid.childCount == 2 }
        // The first tab's grid holds nature's two items.
        assertEquals(2, grid.adapter!!.itemCount)

        tabs.getTabAt(1)!!.select()
        // City has a single item, id 3.
        waitFor { grid.adapter!!.itemCount == 1 }
        tabs.getTabAt(0)!!.select()
        waitFor { grid.childCount == 2 }
        // The first nature item is id 1, whose image is red.
        grid.getChildAt(0).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The preview is built from the captured intent, since Robolectric does not launch the
        // started activity.
        val preview = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, request.intent).setup().get()
        waitFor { setShown(preview) }
        assertTrue(shadowOf(preview).clickMenuItem(android.R.id.button1))
        waitFor { preview.isFinishing }
        // The preview's result code and intent are passed back to the grid by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast())
        val wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM)
        // A red pixel shows that id 1's image was set.
        assertEquals(Color.RED, wallpaper!!.getPixel(1, 1))
    }

    @Test
    fun previewWhoseImageFailsToLoadSaysSoAndCloses() {
        // Id 9 has no colour, so both of its urls are answered with 404.
        val missing = Wallpaper(9, "nature", server.url("/img/9.png").toString(), server.url("/img/9.png").toString())
        val context = RuntimeEnvironment.getApplication()
        val preview = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, WallpaperPreviewActivity.intent(context, missing)).setup().get()
        waitFor { preview.isFinishing }
        assertEquals("The wallpaper could not be loaded", ShadowToast.getTextOfLatestToast())
        assertFalse(setShown(preview))
    }
}
