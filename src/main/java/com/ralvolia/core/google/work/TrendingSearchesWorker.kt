package com.ralvolia.core.google.work

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvolia.core.google.vm.parseTrendingSearches
import easy.launcher.ClockSource
import easy.launcher.TrendsApi
import java.util.Locale
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Fetches today's trending searches of the device's country and stores their titles, with the time
 * they were fetched, in the "trending_searches" preferences.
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
}
