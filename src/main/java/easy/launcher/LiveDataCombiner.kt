package easy.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Combines the latest values of two LiveData once both have one. */
object LiveDataCombiner {
    @JvmStatic
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        var firstSet = false
        var secondSet = false
        var firstValue: A? = null
        var secondValue: B? = null
        @Suppress("UNCHECKED_CAST")
        fun update() {
            if (firstSet && secondSet) result.value = combiner(firstValue as A, secondValue as B)
        }
        result.addSource(first) { firstValue = it; firstSet = true; update() }
        result.addSource(second) { secondValue = it; secondSet = true; update() }
        return result
    }
}
