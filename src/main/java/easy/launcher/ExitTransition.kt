package easy.launcher

/**
 * Every instance must be a ValueWrapper. The casts below throw ClassCastException for any other
 * subclass.
 */
abstract class ExitTransition {

    companion object {

        @JvmField
        val None: ValueWrapper = ValueWrapper(WrappedPayload())

        @JvmField
        val KeepUntilTransitionsFinished: ValueWrapper =
            ValueWrapper(WrappedPayload(keepUntilTransitionsFinished = true))
    }

    /**
     * Combines this transition with the [other] transition to create a combined exit transition.
     *
     * Effects set on [other] take precedence over the ones of this transition.
     * Note, with multiple extras using the same key, the later extra will win.
     *
     * @param other The exit transition to combine with.
     * @return A new transition instance that represents the combined exit transition.
     */
    fun plus(other: ExitTransition): ValueWrapper {
        val otherData = (other as ValueWrapper).value
        val data = (this as ValueWrapper).value
        // Finishing is kept if either side asks for it.
        val result = WrappedPayload(
            otherData.fade ?: data.fade,
            otherData.slide ?: data.slide,
            otherData.shrink ?: data.shrink,
            otherData.scale ?: data.scale,
            otherData.keepUntilTransitionsFinished || data.keepUntilTransitionsFinished,
            data.extras + otherData.extras
        )
        return ValueWrapper(result)
    }

    /**
     * Equality compares payloads, so a separately built wrapper with an equal payload equals None.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ExitTransition -> (other as ValueWrapper).value == (this as ValueWrapper).value
        else -> false
    }

    override fun hashCode(): Int = (this as ValueWrapper).value.hashCode()

    /**
     * Because this uses equals, any transition whose payload matches None or
     * KeepUntilTransitionsFinished prints under that name.
     */
    override fun toString(): String =
        if (this == None) {
            "ExitTransition.None"
        } else if (this == KeepUntilTransitionsFinished) {
            "ExitTransition.KeepUntilTransitionsFinished"
        } else {
            val data = (this as ValueWrapper).value
            "ExitTransition: \n" +
                "Fade - ${data.fade?.toString()},\n" +
                "Slide - ${data.slide?.toString()},\n" +
                "Shrink - ${data.shrink?.toString()},\n" +
                "Scale - ${data.scale?.toString()},\n" +
                "KeepUntilTransitionsFinished - ${data.keepUntilTransitionsFinished}"
        }
}
