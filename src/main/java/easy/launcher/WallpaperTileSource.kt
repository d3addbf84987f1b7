package easy.launcher

import android.graphics.Bitmap
import com.ralvolia.feature.wallpapers.ui.preview.BitmapRegionTileSource
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher

/** The preview's source of one catalogue wallpaper: its full image, downloaded from url. */
class WallpaperTileSource(private val fetcher: WallpaperFetcher, private val url: String) :
    BitmapRegionTileSource.BitmapSource() {

    override suspend fun loadBitmap(): Bitmap = fetcher.fetch(url)
}
