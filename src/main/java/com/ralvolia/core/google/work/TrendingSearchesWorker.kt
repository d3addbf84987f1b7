package com.ralvolia.core.google.work

import android.content.Context
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.google.vm.parseTrendingSearches
import easy.launcher.ClockSource
import easy.launcher.TrendsApi
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Fetches today's trending searches of the device's country and stores their titles, with the time
 * they were fetched, in the "trending_searches" preferences; the search screens list them as
 * their trending topics.
 */
class TrendingSearchesWorker(
    context: Context,
    params: WorkerParameters,
    private val clock: ClockSource,
) : CoroutineWorker(context, params), KoinComponent {

    private val trendsApi: TrendsApi by inject()

    override suspend fun doWork(): Result = runCatching {
        val topics = parseTrendingSearches(trendsApi.dailyTrends(Locale.getDefault().country).string())
        applicationContext.getSharedPreferences("trending_searches", Context.MODE_PRIVATE).edit {
            putString("topics", JSONArray(topics.map { it.title }).toString())
            putLong("updated_at", clock.currentTimeMillis())
        }
    }.fold(
        onSuccess = { Result.success() },
        onFailure = {
            Timber.e(it, "doWork: trending searches not fetched")
            Result.retry()
        },
    )

    companion object {
        const val WORK_NAME = "TrendingSearchesWorker"

        /** Fetches the trending searches once a day, when a network is there. */
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<TrendingSearchesWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /** The titles last stored, in their order; none before the first fetch. */
        fun stored(context: Context): List<TrendingSearchItem> {
            val topics = context.getSharedPreferences("trending_searches", Context.MODE_PRIVATE).getString("topics", null)
                ?: return emptyList()
            val array = JSONArray(topics)
            return (0 until array.length()).map { TrendingSearchItem(array.getString(it)) }
        }
    }
}
