package easy.launcher

/** The state of a load: still loading (with any earlier data), done, or failed. */
sealed interface ResultState<out T>

data class LoadingState<out T>(@JvmField val data: T?) : ResultState<T>

data class SuccessState<out T>(@JvmField val data: T) : ResultState<T>

/** A failed load; data keeps what was shown before the failure. */
data class ErrorState<out T>(@JvmField val data: T?, @JvmField val error: Throwable) : ResultState<T>

object ResultFactory {
    @JvmStatic
    fun error(error: Throwable): ErrorState<Nothing> = ErrorState(null, error)
}
