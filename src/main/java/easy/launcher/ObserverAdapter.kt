package easy.launcher

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [function]; [kind] tells its users apart. */
class ObserverAdapter(@JvmField val function: Function1<*, *>, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
