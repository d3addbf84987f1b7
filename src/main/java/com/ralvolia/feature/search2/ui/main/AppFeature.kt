package com.ralvolia.feature.search2.ui.main

import easy.launcher.AppFeatureInfo
import easy.launcher.SuggestItem

/**
 * Suggestion text is the feature label; toString prints only the wrapped info.
 */
data class `SuggestItem$AppFeature`(
    val info: AppFeatureInfo
) : SuggestItem(info.label) {

    override fun toString(): String = "AppFeature(info=$info)"
}
