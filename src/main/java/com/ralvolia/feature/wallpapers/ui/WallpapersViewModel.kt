package com.ralvolia.feature.wallpapers.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher
import easy.launcher.WallpaperApi
import easy.launcher.WallpapersUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** The wallpaper grid: pages of the catalogue, appended as the user scrolls, and setting one. */
class WallpapersViewModel(
    application: Application,
    private val api: WallpaperApi,
    private val fetcher: WallpaperFetcher,
) : AndroidViewModel(application) {
    private val _state = MutableStateFlow(WallpapersUiState(0, 0, null))
    val state: StateFlow<WallpapersUiState> = _state

    /** The outcome of the last set request: the wallpaper set, or null while none succeeded. */
    val setResult = MutableStateFlow<Result<Wallpaper>?>(null)

    /** The ad counter of the grid (DispatchingTask 11 counts one more). */
    val counterState = MutableStateFlow<easy.launcher.CountedValue?>(null)

    private var loading = false

    /** Loads the next page unless every available wallpaper is already held. */
    fun loadNextPage() {
        val current = _state.value
        val held = current.wallpapers.orEmpty()
        if (loading || (current.page > 0 && held.size >= current.available)) return
        loading = true
        viewModelScope.launch {
            try {
                val page = api.wallpapers(current.page + 1)
                _state.value = WallpapersUiState(page.page, page.available, held + page.wallpapers)
            } catch (e: Exception) {
                Timber.e(e, "Wallpaper page failed")
            } finally {
                loading = false
            }
        }
    }

    fun setWallpaper(wallpaper: Wallpaper) {
        viewModelScope.launch {
            setResult.value = runCatching {
                fetcher.setWallpaper(getApplication(), wallpaper.url)
                wallpaper
            }
        }
    }
}
