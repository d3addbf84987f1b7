package easy.launcher

import okhttp3.Response

/**
 * A decoded body (null when the call failed or had none) with the HTTP response it came from.
 */
data class ApiResult<out T>(val data: T?, val response: Response)
