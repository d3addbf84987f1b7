package easy.launcher

/**
 * The current time in milliseconds; the search repository and the trending searches worker get it
 * from Koin, so that their timestamps can come from another clock.
 */
fun interface ClockSource {
    fun currentTimeMillis(): Long
}
