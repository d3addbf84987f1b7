package com.ralvolia.core.search.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sponsored post. target "app" opens it in the post screen, any other target opens link in a
 * custom tab; imageScaled is empty when the post has no picture.
 */
@Parcelize
data class SponsoredPost(
    val uid: String,
    val title: String = "",
    val link: String = "",
    val imageScaled: String = "",
    val affiliate: String? = null,
    val target: String? = null,
) : Parcelable
