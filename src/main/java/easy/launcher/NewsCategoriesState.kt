package easy.launcher

import com.ralvolia.api.news.model.NewsCategory

/**
 * The categories listed in the news drawer.
 */
sealed interface NewsCategoriesState

object NewsCategoriesLoading : NewsCategoriesState

data class NewsCategoriesLoaded(val categories: List<NewsCategory>) : NewsCategoriesState

/**
 * A reload in progress; the drawer keeps showing the categories it had.
 */
data class NewsCategoriesRefreshing(val categories: List<NewsCategory>) : NewsCategoriesState

data class NewsCategoriesFailed(val error: Throwable) : NewsCategoriesState
