package easy.launcher

/** A value that a [TokenMatcher] compares: by identity with another token, or by its value. */
interface Token {
    val value: Any?

    fun isSameAs(other: Token): Boolean

    fun accepts(value: Any?): Boolean
}
