/*
 * Holds one optional result state per section and reports whether any section has data or any
 * section has failed.
 */
package easy.launcher

/**
 * Model to hold the state of the Negative One sections.
 */
data class NegativeOneUiModel(
    @JvmField val weather: ResultState<*>?,
    @JvmField val potd: ResultState<*>?,
    @JvmField val news: ResultState<*>?,
    @JvmField val spoco: ResultState<*>?,
    @JvmField val cpaOffers: ResultState<*>?,
) {

    /**
     * Loading and success states both count as carrying data; error states, null and any other
     * state give null.
     */
    private fun dataOf(s: ResultState<*>?) =
        when (s) {
            is LoadingState -> s.data
            is SuccessState -> s.data
            else -> null
        }

    fun hasData(): Boolean {
        return dataOf(weather) != null || dataOf(potd) != null || dataOf(news) != null || dataOf(spoco) != null || dataOf(cpaOffers) != null
    }

    fun hasErrorState(): Boolean {
        // True as soon as one section is an error, even if the other sections hold data.
        return weather is ErrorState || potd is ErrorState || news is ErrorState || spoco is ErrorState || cpaOffers is ErrorState
    }

    companion object {
        val sectionKeys = setOf("currentConditions", "photoOfTheDay", "spocoArticles", "cpaOffersAndGames", "headlineNews")
    }
}
