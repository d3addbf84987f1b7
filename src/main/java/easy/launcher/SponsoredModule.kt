package easy.launcher

import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import easy.launcher.news.retrofit

/**
 * Koin definitions of the sponsored posts while the selectors wait (ModuleLambda 29 builds
 * SponsoredRepositoryImpl): the API, the repository and the feed and post view models. The system
 * property sponsored.api.host (such as http://127.0.0.1:8080/) points the API at a server.
 */
@JvmField
val sponsoredModule = module {
    single {
        retrofit(System.getProperty("sponsored.api.host") ?: "https://sponsored.apps-host.example/").create(SponsoredApi::class.java)
    }
    single<SponsoredRepository> { SponsoredRepositoryImpl(get()) }
    viewModel { SponsoredPostsViewModel(get()) }
    viewModel { params -> SponsoredPostViewModel(params.get(), get()) }
}
