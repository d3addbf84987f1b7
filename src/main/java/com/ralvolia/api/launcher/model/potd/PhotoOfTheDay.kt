package com.ralvolia.api.launcher.model.potd

/** One photo of the day: the day it starts showing, its title and image. */
data class PhotoOfTheDay(
    val startDate: String,
    val title: String?,
    val imageUrl: String,
)
