package easy.launcher

/** A data result: Success, ErrorResult or DataResultLoading. */
sealed interface UiResult<out T>

object DataResultLoading : UiResult<Nothing>
