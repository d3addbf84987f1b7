package easy.launcher

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to a function; kind tells the places that make one apart. */
class ObserverAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
