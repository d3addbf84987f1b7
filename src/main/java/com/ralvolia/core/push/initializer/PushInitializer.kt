/*
 * Starts push setup at app startup and schedules a one-off Braze initialization job through
 * WorkManager. The Startup dependencies make MessagingService's subscription refresh run before
 * this. The setup coroutine is launched without waiting, so it may still be running when the job
 * is enqueued.
 */
package com.ralvolia.core.push.initializer

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.push.PushSetup
import com.ralvolia.core.push.braze.BrazeInitWorker
import com.ralvolia.core.push.fcm.MessagingService
import easy.launcher.workspacePreferences
import androidx.startup.Initializer
import easy.launcher.PermissionChecker
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

@Keep
internal class PushInitializer : Initializer<Unit> {

    override fun create(context: Context) = initialize(context)

    fun initialize(context: Context) {
        Timber.d("PushInitializer.create")
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycleScope.launch {
            PushSetup.setup(context)
        }
        Timber.d("enqueue: ")
        // The delay is one minute if the permission check or either welcome-completed flag is
        // true. A fresh install with none of them waits an hour.
        val initialDelay = if (PermissionChecker.hasPermission(context) || PermissionChecker.preferences(context).getBoolean("welcome.completed", false) || context.workspacePreferences().get("welcome_complete", false)) 1.minutes else 1.hours
        val backoffDelay = 1.hours
        val workRequest =
            OneTimeWorkRequestBuilder<BrazeInitWorker>()
                .setInitialDelay(initialDelay.toJavaDuration())
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    backoffDelay.toJavaDuration()
                )
                .build()
        // With REPLACE, each process start drops any pending BrazeInitWorker and restarts its
        // delay. Retries back off exponentially, starting from one hour.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "BrazeInitWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            ProcessLifecycleInitializer::class.java,
            TimberTreeInitializer::class.java,
            MessagingService::class.java
        )
    }


}
