package easy.launcher

import android.app.Application
import androidx.work.Configuration
import com.ralvolia.core.analytics.analyticsModule
import easy.launcher.allapps.appsModule
import com.ralvolia.core.barcode.barcodeModule
import com.ralvolia.feature.notes.notesModule
import easy.launcher.calculator.calculatorModule
import easy.launcher.cpa.cpaModule
import easy.launcher.news.newsModule
import easy.launcher.role.homeRoleModule
import easy.launcher.weather.weatherModule
import easy.launcher.workspace.homeModule
import com.ralvolia.core.attribution.attributionModule
import com.ralvolia.feature.remote.remoteModule
import com.ralvolia.feature.search2_alt.searchAltModule
import com.ralvolia.feature.wallpapers.wallpapersModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication

/**
 * The application named in the manifest. Koin, Timber and the launcher settings are started by
 * the androidx.startup initializers that the manifest lists; Koin takes its configuration from
 * [onKoinStartup], and WorkManager creates the workers through Koin.
 */
class LauncherApplication : Application(), KoinStartup, Configuration.Provider {

    // The full declaration is DispatchFunction's default branch (DispatchFunction(this, -1)),
    // which loads the app's modules; until that class compiles, Koin gets the context, the
    // selectors' modules in that branch's order, then the interim modules of the parts (loaded
    // last, so their definitions, whose server addresses tests can set, take precedence).
    override fun onKoinStartup(): (KoinApplication) -> Any? = { koinApp ->
        koinApp.androidContext(this)
        koinApp.modules(selectorModules())
        koinApp.modules(calculatorModule, analyticsModule, homeRoleModule, appsModule, notesModule, barcodeModule, newsModule, cpaModule, weatherModule, attributionModule, sponsoredModule, wallpapersModule, homeModule, remoteModule, searchAltModule)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()
}
