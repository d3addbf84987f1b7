package easy.launcher

/** Tells whether two tokens match; MultiCallbackHandler's branches hold the two ways it is done. */
fun interface TokenMatcher {
    fun matches(key: Token, key2: Token): Boolean
}
