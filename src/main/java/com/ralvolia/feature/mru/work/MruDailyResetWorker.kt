/*
 * A periodic job zeroes the launch counts once a day. schedule queues it as unique daily work
 * whose first run waits until the next local midnight, and doWork only asks the repository to
 * reset.
 */
package com.ralvolia.feature.mru.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ralvolia.feature.mru.repository.MruRepository
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Once a day, at the first run after midnight, the launch counts start again from zero. */
class MruDailyResetWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: MruRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        repository.resetLaunchCounts()
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "mru_daily_reset"

        /** Milliseconds from [now] to the next local midnight. */
        @JvmStatic
        fun delayUntilMidnight(now: Calendar): Long {
            // This works on a copy, so the caller's Calendar is unchanged, and add rolls over
            // month and year. For example, 22:30:15.250 gives 00:00:00.000 on the next day, a
            // delay of 5,384,750 ms.
            val midnight = (now.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return midnight.timeInMillis - now.timeInMillis
        }

        @JvmStatic
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<MruDailyResetWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(delayUntilMidnight(Calendar.getInstance()), TimeUnit.MILLISECONDS)
                .build()
            // KEEP keeps an existing request, so the midnight delay only applies when no such work
            // is queued yet.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
