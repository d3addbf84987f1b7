package easy.launcher

import androidx.lifecycle.MutableLiveData

/** A screen state that its owner and its callbacks may set, starting from the given value. */
open class LiveDataHolder<T>(value: T) : MutableLiveData<T>(value)
