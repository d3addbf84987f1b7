/*
 * Extends ListHolder with a copy of the list from an optional supplier. It answers requests for
 * SavedStateHandle from stateProvider and passes every other class to ListHolder.
 */
package easy.launcher

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass

/**
 * When the supplier or its list is null, the holder starts with an empty list; otherwise it gets
 * its own mutable copy.
 */
internal class SavedStateHandleFactory(
    list: (() -> ListHolder?)?,
    private val stateProvider: SavedStateProvider?,
) : ListHolder(list?.invoke()?.list?.toMutableList() ?: mutableListOf(), 2) {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(i: Int, kc: KClass<T>): T {
        return if (kc == SavedStateHandle::class) {
            // ↓ this is where you supply the SavedStateHandle!
            androidx.lifecycle.o.a(stateProvider) as T
        } else {
            super.create(i, kc)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(modelClass: KClass<T>): T {
        return if (modelClass == SavedStateHandle::class) {
            // ↓ this is where you supply the SavedStateHandle!
            androidx.lifecycle.o.a(stateProvider) as T
        } else {
            super.create(modelClass)
        }
    }
}
