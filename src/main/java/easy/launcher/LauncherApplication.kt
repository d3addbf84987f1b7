package easy.launcher

import android.app.Application
import androidx.work.Configuration
import com.ralvolia.core.analytics.analyticsModule
import easy.launcher.calculator.calculatorModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.context.stopKoin

/**
 * The application named in the manifest. Koin, Timber and the launcher settings are started by
 * the androidx.startup initializers that the manifest lists; Koin takes its configuration from
 * [onKoinStartup], and WorkManager creates the workers through Koin.
 */
class LauncherApplication : Application(), KoinStartup, Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
    }

    // The full declaration is DispatchFunction's default branch (DispatchFunction(this, -1)),
    // which loads the app's modules; until that class compiles, Koin gets the context and the
    // modules that are built so far.
    override fun onKoinStartup(): (KoinApplication) -> Any? = { koinApp ->
        koinApp.androidContext(this)
        koinApp.modules(calculatorModule, analyticsModule)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
