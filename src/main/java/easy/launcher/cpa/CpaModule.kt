package easy.launcher.cpa

import androidx.room.ExperimentalRoomApi
import androidx.room.Room
import easy.launcher.news.retrofit
import easy.launcher.CpaApi
import easy.launcher.CpaInstallDao
import easy.launcher.CpaRemoteDataSource
import easy.launcher.WorkspaceSettings
import easy.launcher.cpa.installs.CpaInstallsDatabase
import easy.launcher.cpa.installs.CpaInstallsWorker
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel
import easy.launcher.cpa.ui.fragment.tlc.TlcViewModel
import easy.launcher.cpa.ui.vm.CpaContentViewModel
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * The CPA service host; the system property cpa.api.host (such as http://127.0.0.1:8080/) points
 * it elsewhere.
 */
fun cpaApiHost(): String = System.getProperty("cpa.api.host") ?: "https://cpa.service.example/"

/**
 * Koin definitions of the CPA offers, as DefinitionLambda 19 and DiModuleFactory 10 to 18 make
 * them: the cpa-installs database and its DAO, the CPA API, its data source and repository, the
 * view models and the installs worker.
 */
@OptIn(ExperimentalRoomApi::class)
@JvmField
val cpaModule = module {
    single {
        Room.databaseBuilder(androidContext(), CpaInstallsDatabase::class.java, "cpa-installs")
            .setAutoCloseTimeout(5L, TimeUnit.MINUTES)
            .fallbackToDestructiveMigration(true)
            .build()
    }
    single<CpaInstallDao> { get<CpaInstallsDatabase>().installDao }
    single<CpaApi> { retrofit(cpaApiHost()).create(CpaApi::class.java) }
    single { CpaRemoteDataSource(get()) }
    single { WorkspaceSettings(get()) }
    viewModel { ExploreViewModel(androidApplication(), get()) }
    viewModel { TlcViewModel(androidApplication(), get()) }
    viewModel { CpaContentViewModel(androidApplication(), getOrNull<OkHttpClient>() ?: OkHttpClient()) }
    viewModel { CpaInstallsViewModel(androidApplication(), get()) }
    worker { CpaInstallsWorker(androidContext(), get(), get()) }
}
