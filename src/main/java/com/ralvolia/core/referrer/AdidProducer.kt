/*
 * Sends the Adjust device identifier, which arrives through a callback, into a string producer
 * channel.
 */
package com.ralvolia.core.referrer

import com.adjust.sdk.Adjust

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

@OptIn(ExperimentalCoroutinesApi::class)
internal object AdidProducer {

    suspend fun ProducerScope<String>.start() {
        Adjust.getAdid { trySendBlocking(it) }
        // Keeps the producer open until the collector closes the channel.
        awaitClose { }
    }
}
