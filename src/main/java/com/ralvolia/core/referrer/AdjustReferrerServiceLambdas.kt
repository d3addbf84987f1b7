/*
 * Holds the function objects behind ReferrerService's attribution flow. One runs
 * AttributionProducer.start in a producer scope for Adjust attribution changes, one runs
 * AdidProducer.start for Adjust's device id, and one pairs an attribution with an id. Each invoke
 * runs its suspend block in the caller's continuation and returns either the result or the
 * suspension marker.
 */
@file:Suppress("ClassName")

package com.ralvolia.core.referrer

import android.net.Uri
import com.adjust.sdk.AdjustAttribution
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** ReferrerService.attribution's first flow: Adjust's attribution changes (AttributionProducer.start). */
class `AdjustReferrerService$attribution$1`(
    private val service: ReferrerService,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (ProducerScope<AdjustAttribution>, Continuation<Unit>) -> Any? {

    /**
     * startCoroutineUninterceptedOrReturn runs the block right away on the current thread. If the
     * block suspends, the returned COROUTINE_SUSPENDED tells the caller to wait until continuation
     * resumes.
     */
    override fun invoke(scope: ProducerScope<AdjustAttribution>, continuation: Continuation<Unit>): Any? =
        suspend { with(AttributionProducer) { scope.start(service, userId) } }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        /** The producer's awaitClose step: nothing to release. */
        @JvmStatic
        fun onCloseDone(): Any = Unit

        @JvmStatic
        fun storeDeeplink(service: ReferrerService, uri: Uri?): Boolean = AttributionProducer.storeDeeplink(service, uri)

        @JvmStatic
        fun sendAttribution(scope: ProducerScope<AdjustAttribution>, attribution: AdjustAttribution) {
            // trySendBlocking blocks the calling thread until the channel takes the value or
            // closes, so a plain Adjust callback outside any coroutine can still hand over the
            // attribution. The send result is not checked.
            scope.trySendBlocking(attribution)
        }
    }
}

/** ReferrerService.attribution's second flow: Adjust's device id (AdidProducer.start). */
class `AdjustReferrerService$attribution$2`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (ProducerScope<String>, Continuation<Unit>) -> Any? {

    override fun invoke(scope: ProducerScope<String>, continuation: Continuation<Unit>): Any? =
        suspend { with(AdidProducer) { scope.start() } }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        @JvmStatic
        fun onCloseDone(): Any = Unit
    }
}

/** ReferrerService.attribution's combination: the attribution with the device id. */
class `AdjustReferrerService$attribution$3`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (AdjustAttribution, String, Continuation<Pair<AdjustAttribution, String>>) -> Any? {

    override fun invoke(attribution: AdjustAttribution, adid: String, continuation: Continuation<Pair<AdjustAttribution, String>>): Any? =
        attribution to adid
}
