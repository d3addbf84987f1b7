/*
 * Wraps an arbitrary key-value map, with a shared empty instance.
 */
package easy.launcher

data class Extras(val data: Map<Any, Any>) {
    companion object {
        @JvmField
        val EMPTY = Extras(MapCopies.copyOf(LinkedHashMap<Any, Any>()))
    }
}
