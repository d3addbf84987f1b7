package easy.launcher

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import easy.launcher.cpa.installs.CpaInstallsWorker

/**
 * Enqueues one run of CpaInstallsWorker: for the given package, or over every pending offer when
 * packageName is null.
 */
object WorkScheduler {
    @JvmStatic
    fun schedule(context: Context, packageName: String?) {
        val request = OneTimeWorkRequestBuilder<CpaInstallsWorker>()
            .setInputData(workDataOf("package_name" to packageName))
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
