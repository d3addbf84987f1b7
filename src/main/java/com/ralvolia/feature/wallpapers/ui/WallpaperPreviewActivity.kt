/*
 * Shows one wallpaper, passed in the intent, as a full-screen centre-cropped image and lets the
 * user set it from the options menu. onCreate starts two coroutines. One loads the image through a
 * WallpaperTileSource built on the injected fetcher and shows it. The other watches the view
 * model's setResult: a success returns RESULT_OK with the wallpaper's id and category and
 * finishes, and a failure shows a toast and keeps the screen open.
 */
package com.ralvolia.feature.wallpapers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import com.ralvolia.feature.wallpapers.ui.preview.BitmapRegionTileSource.BitmapSource.State
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher
import easy.launcher.BaseActivity
import easy.launcher.DispatchRunnable
import easy.launcher.PermissionChecker
import easy.launcher.R
import easy.launcher.WallpaperTileSource
import easy.launcher.requireParcelable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A wallpaper of the grid shown whole before it is set. Its image loads in the background; then
 * DispatchRunnable 8 closes the screen with a message if loading failed, or rebuilds the options
 * menu, whose item sets the wallpaper and hands its id and category back to the grid.
 */
class WallpaperPreviewActivity : BaseActivity() {
    private val viewModel: WallpapersViewModel by viewModel()
    private val fetcher: WallpaperFetcher by inject()
    private lateinit var wallpaper: Wallpaper
    private lateinit var source: WallpaperTileSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wallpaper is read under the same key that intent() writes, and the grid builds its
        // launch intent with that function.
        wallpaper = intent.requireParcelable(EXTRA_WALLPAPER, Wallpaper::class.java)
        source = WallpaperTileSource(fetcher, wallpaper.url)
        val image = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        setContentView(image)
        lifecycleScope.launch {
            source.loadInBackground()
            // This runs on the main thread as soon as loading returns, because lifecycleScope uses
            // the main dispatcher.
            image.setImageBitmap(source.bitmap)
            runOnUiThread(DispatchRunnable(8, source, this@WallpaperPreviewActivity))
        }
        lifecycleScope.launch {
            // setResult starts as null, which the safe calls skip, so only an outcome from
            // setWallpaper does anything here.
            viewModel.setResult.collect { result ->
                result?.onSuccess {
                    setResult(RESULT_OK, Intent().putExtra("wallpaper_id", it.id).putExtra("wallpaper_category", it.category))
                    finish()
                }?.onFailure { PermissionChecker.showToast(this@WallpaperPreviewActivity, R.string.wallpaper_set_failed) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, R.string.wallpaper_set_action)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The item is added each time the menu is built but is visible only when the source is
        // LOADED. It stays hidden while the image loads and after a load error.
        menu.findItem(android.R.id.button1).isVisible = source.state == State.LOADED
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items other than the set action get the default handling.
        if (item.itemId != android.R.id.button1) return super.onOptionsItemSelected(item)
        viewModel.setWallpaper(wallpaper)
        return true
    }

    companion object {
        @JvmField val stable = 0
        private const val EXTRA_WALLPAPER = "wallpaper"

        fun intent(context: Context, wallpaper: Wallpaper): Intent =
            Intent(context, WallpaperPreviewActivity::class.java).putExtra(EXTRA_WALLPAPER, wallpaper)
    }
}
