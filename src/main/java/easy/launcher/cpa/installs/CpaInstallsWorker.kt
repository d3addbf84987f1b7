/*
 * Background job that records installs of stored offers. With a package_name input it looks up
 * only that package's offer; otherwise it checks every stored offer against the package manager.
 * Each match logs a cpa_offer_installed analytics event and then inserts a copy of the offer
 * stamped with the current time in installedAt. The job returns success on every path.
 */
package easy.launcher.cpa.installs

import easy.launcher.AnalyticsLogger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.ralvolia.core.analytics.Analytics
import easy.launcher.CpaInstall
import easy.launcher.baseEventParams
import timber.log.Timber

class CpaInstallsWorker(
    appContext: Context,
    params: WorkerParameters,
    database: CpaInstallsDatabase,
) : CoroutineWorker(appContext, params) {

    private val installDao = database.installDao

    override suspend fun doWork(): ListenableWorker.Result {
        val packageName = inputData.getString("package_name")

        Timber.d("doWork: $packageName")
        // A null or empty package_name both take the scan-all branch.
        if (packageName?.isNotEmpty() == true) {
            // An unknown package gives null, so nothing is recorded.
            installDao.findByPackageName(packageName)?.also {
                recordInstall(it)
            }
        } else {
            // No package given: record every stored offer whose package is now installed
            installDao.getAll().forEach {
                // getApplicationInfo throws when itemId is not installed, and runCatching turns
                // that throw into a skip.
                if (kotlin.runCatching {
                        applicationContext.packageManager.getApplicationInfo(
                            it.itemId,
                            0,
                        )
                    }.isSuccess
                ) recordInstall(it)
            }
        }

        return ListenableWorker.Result.success()
    }

    private suspend
    fun recordInstall(installData: CpaInstall) {
        val tracker = AnalyticsLogger.getAnalytics()
        val params = baseEventParams(tracker).apply {
            put("id", installData.id)
            put("item_id", installData.itemId)
        }
        tracker.logEvent("cpa_offer_installed", params)
        installDao.insert(installData.copy(installedAt = System.currentTimeMillis()))
    }
}
