/*
 * Builds view models from a fixed list of class-bound initializers. The first whose class matches
 * the requested one creates the instance from the extras; no match throws
 * IllegalArgumentException.
 */
package easy.launcher

import androidx.lifecycle.ViewModelProvider

class ViewModelFactory2(
    vararg initializers: ViewModelInitializer2<*>,
) : ViewModelProvider.Factory {
    val initializers = initializers

    override fun <T : ViewModelBase> a(modelClass: Class<T>, extras: CreationExtras): T {
        val vm = initializers.find { it.clazz == modelClass.kotlin }?.initializer?.invoke(extras)
        requireNotNull(vm) { "No initializer set for given class ${modelClass.kotlin.qualifiedName}" }
        return vm as T
    }
}
