/*
 * An hourly job that, with usage access, reads the activity resumes since its last run and moves
 * each matching launcher entry's last-launched time to the resume time. The start point lives in
 * the "mru" preferences as last_sync, defaulting to one day back on the first run. It is advanced
 * to the query's end only after every event has been processed.
 */
package com.ralvolia.feature.mru.work

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ralvolia.feature.mru.database.dao.MruDao
import easy.launcher.usage.UsageStatsPermission
import java.util.concurrent.TimeUnit

/**
 * Brings apps opened outside the launcher into the recent list: with usage access, the activities
 * resumed since the last run move their last-launched time forward (the launch counts stay).
 */
class MruDatabaseWorker(
    context: Context,
    params: WorkerParameters,
    private val dao: MruDao,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Without usage access the job ends as a success and leaves last_sync as it was, so a
        // later run with access starts from the previous sync point.
        if (!UsageStatsPermission.getInstance(applicationContext).isGranted()) return Result.success()
        val preferences = applicationContext.getSharedPreferences("mru", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val since = preferences.getLong("last_sync", now - TimeUnit.DAYS.toMillis(1))
        val usageStatsManager = applicationContext.getSystemService(UsageStatsManager::class.java)
        val events = usageStatsManager.queryEvents(since, now)
        // getNextEvent refills this one Event object for each event.
        val event = UsageEvents.Event()
        // A per-run cache of each package's launcher entries, so the package manager is queried
        // once per package. Packages without any entry get an empty list.
        val launchable = HashMap<String, List<ComponentName>>()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED || event.className == null) continue
            val packageName = event.packageName
            // Only apps with a launcher entry belong in the row.
            val entries = launchable.getOrPut(packageName) {
                applicationContext.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), 0
                ).map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
            }
            val resumed = ComponentName(packageName, event.className)
            // A resumed activity that is not itself a launcher entry maps to its package's first
            // entry; for example, an app's inner screen counts for that app's main entry. A
            // package with no entry at all gets no update.
            val launchComponent = if (resumed in entries) resumed else entries.firstOrNull()
            if (launchComponent != null) {
                dao.touch(launchComponent.flattenToString(), event.timeStamp)
            }
        }
        preferences.edit().putLong("last_sync", now).apply()
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "mru_database_sync"

        @JvmStatic
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<MruDatabaseWorker>(1, TimeUnit.HOURS).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
