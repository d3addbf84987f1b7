package com.ralvolia.feature.search2.ui.main

import easy.launcher.SuggestItem

/**
 * Equality and hashing use only text, so identical completions compare equal.
 */
data class `SuggestItem$Autocomplete`(
    override val text: String
) : SuggestItem(text) {

    override fun toString(): String = "Autocomplete(text=$text)"
}
