/*
 * Models the search screen's suggestions as one sealed hierarchy; kinds built from a source object
 * take their shared text from it: a link's brand, a topic's title, an app feature's label.
 */
package com.ralvolia.feature.search2.ui.main

import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import easy.launcher.AppFeatureInfo

/**
 * A suggestion of the search screen; text is what it shows and what later providers compare.
 */
sealed class SuggestItem(open val text: String) {

    data class Recent(
        override val text: String
    ) : SuggestItem(text) {

        override fun toString(): String = "Recent(text=$text)"
    }

    /**
     * Its constructor is private, so only the objects nested here extend it, each with a fixed
     * text.
     */
    sealed class UserExperience private constructor(
        text: String
    ) : SuggestItem(text) {

        data object WordJumbleSuggest : UserExperience("word_jumble")

        data object UninstallApplication : UserExperience("uninstall")
    }

    /**
     * Being a data class, equality looks only at link, not the text derived from it.
     */
    data class Link(
        val link: SponsoredLink
    ) : SuggestItem(link.brand) {

        override fun toString(): String = "Link(link=$link)"
    }

    data class Topic(
        val topic: TrendingSearchItem
    ) : SuggestItem(topic.title) {

        override fun toString(): String = "Topic(topic=$topic)"
    }

    data class Autocomplete(
        override val text: String
    ) : SuggestItem(text) {

        override fun toString(): String = "Autocomplete(text=$text)"
    }

    data class AppFeature(
        val info: AppFeatureInfo
    ) : SuggestItem(info.label) {

        override fun toString(): String = "AppFeature(info=$info)"
    }
}
