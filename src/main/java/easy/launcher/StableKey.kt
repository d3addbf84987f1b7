package easy.launcher

/** A list row whose key stays the same while its contents change (the lists' item keys). */
open class StableKey(@JvmField val key: Int)
