/*
 * AndroidX Startup runs create after the Timber and Koin initializers; it turns matching meta-data
 * keys into providers, adds them to RemoteConfigManager.providers, then queues one
 * RemoteConfigWorker run.
 */
package com.ralvolia.core.config

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ralvolia.core.common.KoinNoThrowInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.compat.getApplicationInfoCompat
import easy.launcher.RemoteConfigManager
import easy.launcher.RemoteConfigProvider
import timber.log.Timber

/**
 * Makes the remote config providers named in the application meta-data (value
 * "<package>.remote_config_provider") and queues RemoteConfigWorker to sync them once online.
 */
class RemoteConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // With no application info or no meta-data, metaData is null and the scan is skipped.
        val metaData = context.packageManager
            .getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA)?.metaData
        val marker = "${context.packageName}.remote_config_provider"
        // Keys are class names: a key such as a.b.Foo whose value equals marker is built, and keys
        // with any other value are ignored.
        metaData?.keySet()?.filter { metaData.getString(it) == marker }?.forEach { name ->
            runCatching {
                // The class needs a public Context constructor; a missing class or constructor, or
                // a wrong type, is logged and the remaining keys are still tried.
                Class.forName(name).getConstructor(Context::class.java)
                    .newInstance(context.applicationContext) as RemoteConfigProvider
            }.onSuccess { RemoteConfigManager.providers += it }
                .onFailure { Timber.e(it, "RemoteConfigInitializer: cannot create $name") }
        }
        // The CONNECTED constraint holds the run until a network is present.
        val request = OneTimeWorkRequestBuilder<RemoteConfigWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP drops this request while one of the same name is pending or running, so repeated
        // starts queue no duplicate.
        WorkManager.getInstance(context).enqueueUniqueWork("RemoteConfigWorker", ExistingWorkPolicy.KEEP, request)
    }

    /** Providers such as SearchRemoteConfig use Koin when they are made, so Koin starts first. */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(TimberTreeInitializer::class.java, KoinNoThrowInitializer::class.java)
}
