package easy.launcher.allapps

import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralvolia.feature.mru.database.MruDatabase
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.feature.mru.repository.MruRepositoryImpl
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import com.ralvolia.feature.mru.work.MruDatabaseWorker
import easy.launcher.AllAppsViewModel
import easy.launcher.R
import easy.launcher.ResourceInstantiator
import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel
import easy.launcher.allapps.util.AppListHelper
import easy.launcher.data.mru.MruAppsFilter
import easy.launcher.data.mru.MruViewModel
import easy.launcher.iap.PurchasesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin definitions of the app list, the hidden apps and the most-used apps, as LauncherModuleBlock
 * (kinds 8, 16 and 21), ProviderFactory and DependencyFactory declare them; the app's modules while
 * those selector classes wait.
 */
@JvmField
val appsModule = module {
    single {
        Room.databaseBuilder(androidContext(), HiddenAppsDatabase::class.java, "hidden_apps")
            .fallbackToDestructiveMigration().build()
    }
    single { get<HiddenAppsDatabase>().hiddenAppsDao() }
    single { HiddenAppsRepository(get()) }
    single { AppListHelper(get()) }
    single { MruAppsFilter(androidApplication(), get()) }
    viewModel { HiddenAppsViewModel(androidApplication(), get()) }
    viewModel { AllAppsViewModel(androidApplication(), get(), get()) }
    single {
        val builder = Room.databaseBuilder(androidContext(), MruDatabase::class.java, "mru")
        // As DependencyFactory kind 5: the callback named by a resource, left out when it can't be made.
        runCatching { builder.addCallback(ResourceInstantiator.instantiate(androidContext(), R.string.feature_mru_database_callback) as RoomDatabase.Callback) }
        builder.fallbackToDestructiveMigration().build()
    }
    single { get<MruDatabase>().mruDao() }
    single { MruRepositoryImpl(androidContext(), get()) } bind MruRepository::class
    viewModel { MruViewModel(androidApplication(), get(), get()) }
    worker { MruDailyResetWorker(androidContext(), get(), get()) }
    worker { MruDatabaseWorker(androidContext(), get(), get()) }
    // What LauncherModuleBlock 13's PurchaseRepository (ProviderFactory 22) is made of; no
    // selector declares these two (the settings' donation follows them).
    single { PurchasesDataSource(androidContext()) }
    single(named("PurchasesScope")) { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}
