package easy.launcher.weather

import android.content.Context
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.weather.WeatherApis
import easy.launcher.AppInfoInterceptor
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource
import easy.launcher.weather.work.CurrentConditionsNotificationWorker
import easy.launcher.weather.work.CurrentTemperatureWorker
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin definitions of the weather as LauncherModuleBlock, ProviderFactory, AppModuleFactory and
 * DependencyFactory make them (the location and weather services, LocationService,
 * WeatherDataSource, the forecast screen's view model and the temperature and conditions workers), while those selector classes wait.
 */
@JvmField
val weatherModule = module {
    single { LocationApis.getInstance("https://location.apps-host.example/api/v1/", client(androidContext())) }
    single { WeatherApis.getInstance("https://weather.app.example/api/v1/", client(androidContext())) }
    single { LocationService(androidContext(), get()) }
    single { WeatherDataSource(androidContext(), get()) }
    viewModel { WeatherMainViewModel(get(), get()) }
    worker { CurrentTemperatureWorker(androidContext(), get(), get(), get()) }
    worker { CurrentConditionsNotificationWorker(androidContext(), get(), get(), get()) }
}

/** The shared client when there is one, with the app's query parameters added. */
private fun Scope.client(context: Context): OkHttpClient =
    (getOrNull<OkHttpClient>() ?: OkHttpClient()).newBuilder().addInterceptor(AppInfoInterceptor(context)).build()
