package com.ralvolia.core.push

import android.content.Context
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/** Push set-up at start: Braze gets the current FCM token, as it gets each new one later. */
object PushSetup {
    suspend fun setup(context: Context) {
        runCatching { FirebaseMessaging.getInstance().token.await() }
            .onSuccess { Braze.getInstance(context).registeredPushToken = it }
            .onFailure { Timber.e(it, "setup: no FCM token") }
    }
}
