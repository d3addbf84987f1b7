package com.ralvolia.feature.wallpapers.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One wallpaper of the catalogue: a full image and its grid thumbnail. */
@Parcelize
data class Wallpaper(
    val id: Int,
    val category: String,
    val url: String,
    val thumbnailUrl: String,
) : Parcelable

/** One page of the catalogue, with the number of wallpapers available in all. */
data class WallpaperPage(
    val page: Int,
    val available: Int,
    val wallpapers: List<Wallpaper>,
)
