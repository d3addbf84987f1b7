package easy.launcher.cpa.installs

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import com.ralvolia.core.common.KoinNoThrowInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import easy.launcher.PackageAddedReceiver
import easy.launcher.WorkScheduler

@Keep
class CpaInstallsInitializer : Initializer<Unit> {
    override fun create(context: Context) = context.setup()
    /**
     * App Startup runs these initializers before this one, so lifecycle and Timber setup are
     * already done.
     * Koin comes first too: its WorkerFactory makes the CpaInstallsWorker queued here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(ProcessLifecycleInitializer::class.java, TimberTreeInitializer::class.java, KoinNoThrowInitializer::class.java)

    private fun Context.setup() {
        Log.d("CpaInstallsInitializer", "create: ")
        val packageAddedReceiver = PackageAddedReceiver()
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // Without the "package" data scheme, the filter matches no ACTION_PACKAGE_ADDED
            // broadcast, since those carry a package: URI.
            addDataScheme("package")
        }

        // The receiver is registered at runtime, so broadcasts reach it only while this process is
        // alive.
        ContextCompat.registerReceiver(this, packageAddedReceiver, filter, 2)
        WorkScheduler.schedule(this, null)
    }
}
