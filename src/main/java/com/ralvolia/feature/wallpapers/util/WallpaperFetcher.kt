/*
 * Downloads an image with the OkHttpClient and decodes it into a Bitmap on the IO dispatcher. It
 * throws IOException on a non-success response, a missing body, or bytes that do not decode.
 * setWallpaper chains that download into WallpaperManager.setBitmap.
 */
package com.ralvolia.feature.wallpapers.util

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads wallpaper images and sets them as the home and lock screen wallpaper. */
class WallpaperFetcher(private val client: OkHttpClient) {

    suspend fun fetch(url: String): Bitmap = withContext(Dispatchers.IO) {
        // use closes the response on every path, including each of the throws below.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Wallpaper download failed: ${response.code}")
            val bytes = response.body?.bytes() ?: throw IOException("Empty wallpaper")
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not an image: $url")
        }
    }

    suspend fun setWallpaper(context: Context, url: String) {
        val bitmap = fetch(url)
        withContext(Dispatchers.IO) { WallpaperManager.getInstance(context).setBitmap(bitmap) }
    }
}
