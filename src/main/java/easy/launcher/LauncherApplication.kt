package easy.launcher

import android.app.Application
import androidx.work.Configuration
import com.ralvolia.core.analytics.analyticsModule
import easy.launcher.allapps.appsModule
import com.ralvolia.core.barcode.barcodeModule
import com.ralvolia.feature.notes.notesModule
import easy.launcher.role.homeRoleModule
import easy.launcher.weather.weatherModule
import easy.launcher.workspace.homeModule
import com.ralvolia.core.attribution.attributionModule
import com.ralvolia.feature.remote.remoteModule
import com.ralvolia.feature.search2_alt.searchAltModule
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication

/**
 * The application named in the manifest. Koin, Timber and the launcher settings are started by
 * the androidx.startup initializers that the manifest lists; Koin takes its configuration from
 * [onKoinStartup], and WorkManager creates the workers through Koin.
 */
class LauncherApplication : Application(), KoinStartup, Configuration.Provider {

    // Koin gets the context and the app's modules from DispatchFunction's default branch, then the
    // interim modules of the parts (loaded last, so their definitions, whose server addresses
    // tests can set, take precedence).
    override fun onKoinStartup(): (KoinApplication) -> Any? = { koinApp ->
        DispatchFunction(this, -1).invoke(koinApp)
        koinApp.modules(analyticsModule, homeRoleModule, appsModule, notesModule, barcodeModule, weatherModule, attributionModule, sponsoredModule, homeModule, remoteModule, searchAltModule)
    }

    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(CrashRestartHandler(this))
        registerActivityLifecycleCallbacks(ConsentLifecycleCallbacks())
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()
}
