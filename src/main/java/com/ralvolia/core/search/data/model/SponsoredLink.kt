package com.ralvolia.core.search.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sponsored quick link: the brand shown to the user and the redirect url opened on a tap.
 */
@Parcelize
data class SponsoredLink(
    val brand: String,
    val rurl: String,
) : Parcelable
