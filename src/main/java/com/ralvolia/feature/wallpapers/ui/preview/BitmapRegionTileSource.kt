package com.ralvolia.feature.wallpapers.ui.preview

import android.graphics.Bitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The wallpaper preview's image. The preview shows it whole, so only its bitmap source is used. */
class BitmapRegionTileSource {

    /** Where the preview's bitmap comes from, and how far its loading got. */
    abstract class BitmapSource {
        enum class State { NOT_LOADED, LOADED, ERROR_LOADING }

        @JvmField var state = State.NOT_LOADED
        var bitmap: Bitmap? = null
            private set

        /** Loads the bitmap off the main thread; a failure leaves no bitmap and the state ERROR_LOADING. */
        suspend fun loadInBackground() {
            bitmap = try {
                withContext(Dispatchers.IO) { loadBitmap() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Wallpaper preview failed")
                null
            }
            state = if (bitmap == null) State.ERROR_LOADING else State.LOADED
        }

        protected abstract suspend fun loadBitmap(): Bitmap
    }
}
