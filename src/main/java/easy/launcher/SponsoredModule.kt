package easy.launcher

import com.ralvolia.core.google.work.TrendingSearchesWorker
import com.ralvolia.core.location.data.retrofit.LocationApi
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl
import com.ralvolia.core.search.service.EetSearchService
import com.ralvolia.feature.search2.ads.cache.AdRepository
import com.ralvolia.feature.search2.ui.main.SearchContentViewModel
import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import easy.launcher.news.retrofit

/**
 * Koin definitions of the sponsored posts while the selectors wait (ModuleLambda 29 builds
 * SponsoredRepositoryImpl): the API, the repository and the feed and post view models; the search
 * screen's clock, event tracker, trending searches worker and view models. The system
 * property sponsored.api.host (such as http://127.0.0.1:8080/) points the API at a server.
 */
@JvmField
val sponsoredModule = module {
    single {
        retrofit(System.getProperty("sponsored.api.host") ?: "https://sponsored.apps-host.example/").create(SponsoredApi::class.java)
    }
    single<SponsoredRepository> { SponsoredRepositoryImpl(get(), androidContext()) }
    viewModel { SponsoredPostsViewModel(get()) }
    viewModel { params -> SponsoredPostViewModel(params.get(), get()) }
    // The search screen's clock, tracker and trending searches (DiModuleFactory kinds 23 and 25);
    // the system property trends.api.host points the trends feed at a server.
    single { ClockSource(System::currentTimeMillis) }
    single { SearchEventTracker(androidContext()) }
    single { retrofit(System.getProperty("trends.api.host") ?: "https://trends.google.com/").create(TrendsApi::class.java) }
    worker { params -> TrendingSearchesWorker(androidContext(), params.get(), get()) }
    // The search screen: its ad cache, repository and search service (DiModuleFactory kinds 0 and 1), settings and location, and its view models (action cards,
    // suggestions, sections).
    single { AdRepository() }
    single<SearchRepository> { SearchRepositoryImpl(androidContext(), get()) }
    factory { params -> EetSearchService(params.get()) }
    single { SearchSettings(androidContext()) }
    single<LocationProvider> { LocationApi(androidContext()) }
    viewModel { SearchViewModel(Dispatchers.IO, get()) }
    viewModel { SearchViewModel2(androidApplication(), get()) }
    viewModel { SearchContentViewModel(get(), get(), get(), get()) }
}
