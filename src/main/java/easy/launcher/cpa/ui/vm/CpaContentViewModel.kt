/*
 * Performs one HTTP GET on an offer content link and exposes it as a cold flow of result states. A
 * loading state is sent first. The call is then enqueued with CpaOfferContentCallback, which is
 * handed the flow's producer scope so the asynchronous outcome can reach the same channel.
 */
package easy.launcher.cpa.ui.vm

import android.app.Application
import easy.launcher.ResultState
import easy.launcher.AppViewModel
import easy.launcher.CpaOfferContentCallback
import easy.launcher.LoadingState
import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class CpaContentViewModel(
    application: Application,
    private val httpClient: OkHttpClient
) : AppViewModel(application) {
    fun cpaOfferContentFlow(link: String): Flow<ResultState<CpaOfferContentResponse.Content>> = callbackFlow {
        Timber.d("getCpaOfferContentFlow: $link")
        // Loading goes out before the request is enqueued, so collectors always see it ahead of
        // any result.
        send(LoadingState(null))
        val request: Request = Request.Builder()
            .url(link)
            .build()
        val call = httpClient.newCall(request)
        // enqueue runs the call on OkHttp's own threads, so nothing blocks this coroutine while it
        // waits.
        call.enqueue(CpaOfferContentCallback(this))
        // Cancel the pending request once the collector goes away
        awaitClose { call.cancel() }
    }
}
