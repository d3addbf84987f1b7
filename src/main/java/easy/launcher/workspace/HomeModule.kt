package easy.launcher.workspace

import com.ralvolia.api.launcher.LauncherApis
import easy.launcher.ApplicationViewModel
import easy.launcher.UserPreferences
import easy.launcher.data.gallery.PhotoGalleryViewModel
import easy.launcher.data.potd.PhotoOfTheDayRepository
import easy.launcher.data.potd.PotdRepository
import easy.launcher.data.weather.WeatherConditionsViewModel
import easy.launcher.news.retrofit
import easy.launcher.workspace.viewmodel.WorkspaceViewModel
import easy.launcher.workspace.viewmodel.WorkspaceViewModelFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The launcher API host; the system property launcher.api.host (such as http://127.0.0.1:8080/)
 * points it elsewhere.
 */
fun launcherApiHost(): String = System.getProperty("launcher.api.host") ?: "https://launcher.apps-host.example/"

/**
 * Koin definitions of the home screen's feed, as LauncherModuleBlock, ProviderFactory and
 * DependencyFactory declare them: the launcher API, the photos of the day, the feed's view model
 * and its factory, and the application and gallery view models; the app's module while those
 * selector classes wait. The home header's WeatherConditionsViewModel has no definition in them.
 */
@JvmField
val homeModule = module {
    single { retrofit(launcherApiHost() + "api/v1/").create(LauncherApis::class.java) }
    single { UserPreferences(androidContext()) }
    single { PhotoOfTheDayRepository(androidApplication(), get()) }
    factory { PotdRepository(androidApplication(), get()) }
    single { WorkspaceViewModelFactory(androidApplication()) }
    viewModel { WorkspaceViewModel(androidApplication(), get(), get(), get(), get(), get(), get()) }
    viewModel { ApplicationViewModel(androidApplication()) }
    viewModel { PhotoGalleryViewModel(androidApplication()) }
    viewModel { WeatherConditionsViewModel(androidApplication(), get()) }
}
