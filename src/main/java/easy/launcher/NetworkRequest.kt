/*
 * Request description whose body is typed Nothing?, so it can only ever be null.
 */
package easy.launcher

data class NetworkRequest(val url: String, val method: String, val headers: RequestHeaders, val body: Nothing? = null)
