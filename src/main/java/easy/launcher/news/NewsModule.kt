package easy.launcher.news

import androidx.room.Room
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import easy.launcher.ApiResultCallAdapterFactory
import easy.launcher.NewsDao
import easy.launcher.NewsSourcesViewModel
import easy.launcher.NewsViewModel
import easy.launcher.news.data.NewsDatabase
import easy.launcher.news.data.NewsRepository
import easy.launcher.news.ui.EetNewsUserViewModel
import easy.launcher.news.ui.NewsListViewModel
import easy.launcher.news.ui.RealtimeNewsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The news API host; the system property news.api.host (such as http://127.0.0.1:8080/) points it
 * elsewhere.
 */
fun newsApiHost(): String = System.getProperty("news.api.host") ?: "https://news.apps-host.example/"

/** A Retrofit client for [baseUrl] with Gson and the ApiResult call adapter (the interim modules' APIs). */
fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addCallAdapterFactory(ApiResultCallAdapterFactory())
    .addConverterFactory(GsonConverterFactory.create())
    .build()

/**
 * Koin definitions of the news reader, as DependencyFactory and DefinitionLambda 12 make them:
 * the two news APIs, news.db and its DAO, the repository and the screens' view models.
 */
@JvmField
val newsModule = module {
    single { retrofit(newsApiHost() + "api/v1/news/").create(NewsApis::class.java) }
    single { retrofit(newsApiHost() + "api/v1/realtime/").create(RealtimeNewsApis::class.java) }
    single {
        Room.databaseBuilder(androidContext(), NewsDatabase::class.java, "news.db")
            .addMigrations(NewsDatabase.migration)
            .fallbackToDestructiveMigration()
            .build()
    }
    single<NewsDao> { get<NewsDatabase>().newsDao() }
    single { NewsRepository(get(), get()) }
    viewModel { RealtimeNewsViewModel(get(), get()) }
    viewModel { NewsViewModel(get()) }
    viewModel { NewsSourcesViewModel(get()) }
    viewModel { NewsListViewModel(get()) }
    viewModel { EetNewsUserViewModel(get()) }
}
