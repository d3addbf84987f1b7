package com.ralvolia.feature.search2.ads.cache

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd

/** The native ads loaded for the search screens, kept while the screen lives; destroyed after. */
class AdRepository : ViewModel() {
    private val loaded = mutableListOf<NativeAd>()

    val ads: List<NativeAd>
        get() = loaded

    fun add(ad: NativeAd) {
        loaded += ad
    }

    override fun onCleared() {
        loaded.forEach { it.destroy() }
        loaded.clear()
    }
}
