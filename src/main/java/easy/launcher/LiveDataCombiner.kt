package easy.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines the latest values of two LiveData: each change of one source is combined with the other's
 * current value, and nothing is emitted while that value is null.
 */
object LiveDataCombiner {
    @JvmStatic
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        val onFirst = CombineFunction(second, result, combiner, 0)
        val onSecond = CombineFunction(first, result, combiner, 1)
        result.addSource(first) { onFirst.invoke(it) }
        result.addSource(second) { onSecond.invoke(it) }
        return result
    }
}
