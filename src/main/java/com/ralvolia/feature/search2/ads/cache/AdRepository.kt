package com.ralvolia.feature.search2.ads.cache

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ads loaded for the search screens, kept while the screen lives; destroyed after. It
 * also keeps the lists' saved scroll states, by the list's key, while a fragment is paused.
 */
class AdRepository : ViewModel() {
    private val loaded = mutableListOf<NativeAd>()

    val ads: List<NativeAd>
        get() = loaded

    fun add(ad: NativeAd) {
        loaded += ad
    }

    private val states = HashMap<Any?, Any?>()

    operator fun get(key: Any?): Any? = states[key]

    operator fun set(key: Any?, value: Any?) {
        states[key] = value
    }

    override fun onCleared() {
        loaded.forEach { it.destroy() }
        loaded.clear()
    }
}
