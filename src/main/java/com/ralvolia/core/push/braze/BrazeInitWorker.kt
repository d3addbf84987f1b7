package com.ralvolia.core.push.braze

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.braze.Braze
import timber.log.Timber

/** Starts Braze after the first delay of PushInitializer and sends what it has gathered; retried with backoff. */
class BrazeInitWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = runCatching {
        Braze.getInstance(applicationContext).requestImmediateDataFlush()
    }.fold(
        onSuccess = { Result.success() },
        onFailure = {
            Timber.e(it, "BrazeInitWorker: failed")
            Result.retry()
        },
    )
}
