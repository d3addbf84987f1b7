/*
 * Syncs Firebase Remote Config for every initialised FirebaseApp as a WorkManager job. One
 * coroutine runs per app on the IO dispatcher. Each one merges the defaults of all registered
 * providers, fetches and activates, and then notifies the providers bound to that app. The job
 * succeeds if at least one app synced. Otherwise it asks WorkManager to retry.
 */
package com.ralvolia.core.config

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import easy.launcher.RemoteConfigManager
import easy.launcher.isDebugBuild
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RemoteConfigWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = runCatching {
        Timber.tag("RemoteConfig").d("RemoteConfigWorker: doWork")
        // A single manager instance is passed to every provider notified in this run.
        val kv = RemoteConfigManager()
        withContext(Dispatchers.IO) {
            // With no apps the list is empty, any returns false, and the job retries.
            val firebaseApps = FirebaseApp.getApps(applicationContext)
            val context = applicationContext
            val deferred = firebaseApps.map { app ->
                async {
                    runCatching {
                        // Get Firebase Remote Config instance
                        val firb = Firebase.remoteConfig(app)
                        // update remote config settings for debug(development) builds
                        if (context.isDebugBuild) firb.setConfigSettingsAsync(remoteConfigSettings {
                            applyFetchSettings()
                        }).await()
                        // map config defined in RemoteConfigProvider
                        val remoteDefaults = LinkedHashMap<String, Any?>().apply {
                            // Providers are merged in registration order, so a key declared twice
                            // takes the later provider's default.
                            RemoteConfigManager.providers.forEach { putAll(it.defaults) }
                        }
                        firb.setDefaultsAsync(remoteDefaults).await()
                        // fetch and activate
                        firb.fetchAndActivate().await().also {
                            Timber.tag("RemoteConfig")
                                .d("remoteConfigSync: ${app.options.projectId}, activated=$it")
                            // Providers are told only when fetchAndActivate reports newly
                            // activated values; an unchanged fetch notifies no one.
                            if (it) takeIf { RemoteConfigManager.providers.isNotEmpty() }?.apply {
                                RemoteConfigManager.providers.forEach { provider ->
                                    if (provider.firebaseApp == app.name) {
                                        provider.onRemoteConfigUpdate(kv)
                                    }
                                }
                            }
                        }
                    }.onFailure {
                        Timber.tag("RemoteConfig").e(
                            it, "remoteConfigSync: ${app.options.projectId}, sync failed"
                        )
                    }.isSuccess
                }
            }
            // Await all deferred updates and check if any succeeded
            deferred.awaitAll().any { it }
        }
    }.recoverCatching {
        // Any exception escaping the IO block is treated like a run where no app synced.
        Timber.tag("RemoteConfig").e("RemoteConfigWorker: Failure: $it")
        false
    }.map { success ->
        if (success) Result.success()
        else Result.retry()
    }.getOrElse { Result.retry() }

    private fun FirebaseRemoteConfigSettings.Builder.applyFetchSettings() {
        // Debug builds may fetch again after 900 seconds (15 minutes).
        this.minimumFetchIntervalInSeconds = TimeUnit.MINUTES.toSeconds(15)
        // The fetch timeout is 15 seconds.
        this.fetchTimeoutInSeconds = TimeUnit.SECONDS.toSeconds(15)
    }
}
