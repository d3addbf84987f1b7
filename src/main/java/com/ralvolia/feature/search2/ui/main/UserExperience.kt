package com.ralvolia.feature.search2.ui.main

import easy.launcher.SuggestItem

/**
 * The private constructor keeps the hierarchy closed to these two fixed-text objects.
 */
sealed class `SuggestItem$UserExperience` private constructor(
    text: String
) : SuggestItem(text) {

    data object WordJumbleSuggest : `SuggestItem$UserExperience`("word_jumble")

    data object UninstallApplication : `SuggestItem$UserExperience`("uninstall")
}
