package easy.launcher

/** A value with how many times it has been counted. */
data class CountedValue(@JvmField val value: Any?, @JvmField val count: Int)

/** An action kept to run later. */
fun interface PendingAction {
    fun run()
}

/** Runs kept actions. */
object ActionRunner {
    @JvmStatic
    fun run(action: PendingAction) = action.run()
}
