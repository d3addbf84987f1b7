package easy.launcher

/** Builds the list keys of feed items. */
object KeyStrings {
    /** The prefix followed by the id, for example ("spoco_", "a1") gives "spoco_a1". */
    @JvmStatic
    fun prefixed(prefix: String, id: Any?): String = prefix + id
}
