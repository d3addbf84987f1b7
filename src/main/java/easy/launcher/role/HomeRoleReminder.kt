package easy.launcher.role

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Queues the default-launcher reminder (HomeRoleReminderWorker, made by Koin's WorkerFactory) once
 * the welcome wizard ends. It runs a day later; the worker itself shows nothing when the app is
 * the default home by then, and retries at night.
 */
object HomeRoleReminder {
    const val WORK_NAME = "HomeRoleReminderWorker"

    @JvmStatic
    fun schedule(context: Context) {
        val request = OneTimeWorkRequestBuilder<HomeRoleReminderWorker>()
            .setInitialDelay(1, TimeUnit.DAYS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }
}
