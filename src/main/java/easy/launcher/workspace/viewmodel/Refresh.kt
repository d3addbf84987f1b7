/*
 * Refreshes all five sections of the screen. Each section is first marked loading with its last
 * data kept, then fetched in its own coroutine on the IO dispatcher. Each result, success or
 * error, replaces only its own field through a copy of the current state, so sections finishing in
 * any order keep each other's values.
 */
package easy.launcher.workspace.viewmodel

import android.app.Application
import easy.launcher.ResultState
import easy.launcher.ArticleMapper
import easy.launcher.DefaultImage
import easy.launcher.LoadingState
import easy.launcher.NegativeOneUiModel
import easy.launcher.PackageUtils
import easy.launcher.ResultFactory
import easy.launcher.SponsoredRepositoryImpl
import easy.launcher.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CoroutineScope.refresh(viewModel: WorkspaceViewModel) {
    // Every section goes back to loading but keeps the data it already shows
    viewModel.uiState.value = NegativeOneUiModel(
        LoadingState(viewModel.uiState.value.weather.dataOrNull<DefaultImage>()),
        LoadingState(viewModel.uiState.value.potd.dataOrNull<List<*>>()),
        LoadingState(viewModel.uiState.value.news.dataOrNull<List<*>>()),
        LoadingState(viewModel.uiState.value.spoco.dataOrNull<List<*>>()),
        LoadingState(viewModel.uiState.value.cpaOffers.dataOrNull<List<*>>())
    )

    launch {
        val weather = withContext(Dispatchers.IO) { viewModel.fetchWeatherConditions() }
        viewModel.uiState.value = viewModel.uiState.value.copy(weather = weather)
    }
    launch {
        // Delays are in milliseconds: weather starts at once, and the other fetches start after
        // 200, 1000, 1500 and 2000.
        delay(200)
        val potd = withContext(Dispatchers.IO) {
            attempt { viewModel.photoOfTheDayRepository.getPhotos(7) }
        }
        viewModel.uiState.value = viewModel.uiState.value.copy(potd = potd)
    }

    launch {
        delay(1000)
        val spoco = withContext(Dispatchers.IO) {
            // A null article list throws, so the section ends as an error rather than a success
            // with no data.
            attempt {
                (viewModel.sponsoredRepository as SponsoredRepositoryImpl).sponsoredApi
                    .fetchPosts("negative_one", null, 1).data?.articles
                    ?: throw IllegalStateException("No articles found")
            }
        }
        viewModel.uiState.value = viewModel.uiState.value.copy(spoco = spoco)
    }

    launch {
        delay(1500)
        val cpaOffers = withContext(Dispatchers.IO) {
            attempt {
                val packageManager = viewModel.getApplication<Application>().packageManager
                (viewModel.cpaApi2.fetchCpaDrawer(15).data?.offers
                    ?: throw IllegalStateException("No offers found"))
                    .filterNot { PackageUtils.isInstalled(packageManager, it.appId) }
            }
        }
        viewModel.uiState.value = viewModel.uiState.value.copy(cpaOffers = cpaOffers)
    }
    launch {
        delay(2000)
        val news = withContext(Dispatchers.IO) {
            attempt {
                // Only the first category's articles are fetched; having no categories and having
                // no article data both end as an error state.
                val category = viewModel.newsApis.getCategories().data?.firstOrNull()
                    ?: throw IllegalStateException("No articles found")
                (viewModel.newsApis.getCategoryArticles(category.id, 25, 1).data
                    ?: throw IllegalStateException("No articles found"))
                    .map(ArticleMapper::toArticle)
            }
        }
        viewModel.uiState.value = viewModel.uiState.value.copy(news = news)
    }
}

/**
 * Returns the data held by a loading or success state, and null for any other state or a null
 * receiver. This lets a reset to loading keep the old content on screen.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ResultState<*>?.dataOrNull(): T? = when (this) {
    is LoadingState<*> -> data as? T
    is SuccessState<*> -> data as? T
    else -> null
}

/**
 * Turns a thrown exception into an error state and a returned value into a success state, so a
 * failing fetch ends as a state rather than an exception.
 */
private inline fun <T> attempt(block: () -> T): ResultState<*> = runCatching(block).fold(
    onSuccess = ::SuccessState,
    onFailure = { ResultFactory.error(it) }
)
