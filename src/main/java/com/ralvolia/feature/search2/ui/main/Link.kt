package com.ralvolia.feature.search2.ui.main

import com.ralvolia.core.search.data.model.SponsoredLink
import easy.launcher.SuggestItem

/**
 * Suggestion text is the sponsored link's brand; equality compares the whole link.
 */
data class `SuggestItem$Link`(
    val link: SponsoredLink
) : SuggestItem(link.brand) {

    override fun toString(): String = "Link(link=$link)"
}
