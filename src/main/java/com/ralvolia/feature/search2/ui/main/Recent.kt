package com.ralvolia.feature.search2.ui.main

import easy.launcher.SuggestItem

/**
 * Equality uses only text, so repeating the same query gives equal items.
 */
data class `SuggestItem$Recent`(
    override val text: String
) : SuggestItem(text) {

    override fun toString(): String = "Recent(text=$text)"
}
