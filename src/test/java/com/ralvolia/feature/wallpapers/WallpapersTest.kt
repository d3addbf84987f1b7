/*
 * Serves two catalogue pages and one PNG from LocalTv, builds a Retrofit WallpaperApi with Gson at
 * its address, and drives WallpapersViewModel directly. Two loadNextPage calls must reach page 2
 * with ids 1, 2 and 3, and a third must leave the page at 2. It then fetches image 3 through
 * WallpaperFetcher and checks that a pixel is red.
 */
package com.ralvolia.feature.wallpapers

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.ralvolia.feature.remote.LocalTv
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher
import easy.launcher.WallpaperApi
import java.io.ByteArrayOutputStream
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Native graphics mode makes bitmaps compress and decode real pixels, which the pixel check relies
 * on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpapersTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * Idles the main looper until the condition holds or 10 s of wall time pass. It returns
     * silently on timeout, so a missed condition shows up in the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Every page reports "available":3, and the image paths are relative, for example
     * "/img/2.png".
     */
    private fun page(number: Int, ids: List<Int>) =
        """{"page":$number,"available":3,"wallpapers":[""" + ids.joinToString(",") {
            """{"id":$it,"category":"nature","url":"/img/$it.png","thumbnailUrl":"/thumb/$it.png"}"""
        } + "]}"

    @Test
    fun gridPagesThroughTheCatalogueAndFetchesTheChosenImage() {
        // A 4x4 red image; PNG is lossless, so the quality argument has no effect.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Responses are keyed by path and query, and "/img/3.png" is the only image served.
        LocalTv(pages = mapOf("/list?page=1" to page(1, listOf(1, 2)), "/list?page=2" to page(2, listOf(3)), "/img/3.png" to png)).use { server ->
            val base = "http://127.0.0.1:${server.port}/"
            val api = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
                .create(WallpaperApi::class.java)
            val viewModel = WallpapersViewModel(app, api, WallpaperFetcher(OkHttpClient()))

            viewModel.loadNextPage()
            // Each call is awaited before the next, so the second call is made only after page 1
            // is in the state.
            waitFor { viewModel.state.value.page == 1 }
            viewModel.loadNextPage()
            waitFor { viewModel.state.value.page == 2 }
            // Each held element is cast to Wallpaper before its id is read.
            val wallpapers = viewModel.state.value.wallpapers!!.map { it as com.ralvolia.feature.wallpapers.data.model.Wallpaper }
            assertEquals(listOf(1, 2, 3), wallpapers.map { it.id })
            // all three available are held, so no further page is asked for
            viewModel.loadNextPage()
            assertEquals(2, viewModel.state.value.page)

            // the chosen image is downloaded and decoded; WallpaperManager itself can't run under
            // Robolectric 4.18.1 on SDK 35 (its shadow needs an SDK 36 class)
            val image = kotlinx.coroutines.runBlocking { WallpaperFetcher(OkHttpClient()).fetch(base + "img/3.png") }
            // Pixel (1, 1) lies inside the 4x4 image.
            assertEquals(Color.RED, image.getPixel(1, 1))
        }
    }
}
