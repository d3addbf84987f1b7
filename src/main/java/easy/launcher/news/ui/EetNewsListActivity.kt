package easy.launcher.news.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.NewsCategoriesLoaded
import easy.launcher.NewsCategoriesRefreshing
import easy.launcher.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The news reader: a drawer of categories (with Settings and About), the selected category's
 * articles a page at a time, and a search field that opens the search screen.
 */
class EetNewsListActivity : BaseNewsActivity() {

    val viewModel: NewsListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(EXTRA_CATEGORY_ID)) viewModel.requestedCategoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        viewModel.loadCategories()
        setContent {
            MaterialTheme {
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                val categories by viewModel.categoriesResult.collectAsState()
                val selected by viewModel.selectedCategory.collectAsState()
                val news by viewModel.newsResult.collectAsState()
                var query by remember { mutableStateOf("") }
                ModalNavigationDrawer(drawerState = drawerState, drawerContent = {
                    ModalDrawerSheet {
                        Text(stringResource(R.string.activity_title_news), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
                        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                            val list = when (val state = categories) {
                                is NewsCategoriesLoaded -> state.categories
                                is NewsCategoriesRefreshing -> state.categories
                                else -> null
                            }
                            list?.forEach { category ->
                                NavigationDrawerItem(
                                    label = { Text(category.name) },
                                    selected = selected?.id == category.id,
                                    onClick = {
                                        viewModel.select(category)
                                        scope.launch { drawerState.close() }
                                    },
                                )
                            } ?: CircularProgressIndicator(Modifier.padding(16.dp))
                        }
                        NavigationDrawerItem(
                            label = { Text(stringResource(R.string.news_settings)) },
                            selected = false,
                            onClick = { startActivity(Intent(this@EetNewsListActivity, EetNewsSettingsActivity::class.java)) },
                        )
                        NavigationDrawerItem(
                            label = { Text(stringResource(R.string.news_following)) },
                            selected = false,
                            onClick = { startActivity(Intent(this@EetNewsListActivity, EetNewsFollowingActivity::class.java)) },
                        )
                    }
                }) {
                    Column {
                        NewsTitleBar(selected?.name ?: stringResource(R.string.activity_title_news)) {
                            TextButton(onClick = NewsListAction(scope, this@EetNewsListActivity, drawerState, 2)) {
                                Text(stringResource(R.string.news_categories))
                            }
                        }
                        Row(Modifier.padding(horizontal = 16.dp)) {
                            OutlinedTextField(query, { query = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.news_search)) }, singleLine = true)
                            TextButton(onClick = { if (query.isNotBlank()) openSearch(query) }) { Text(stringResource(R.string.news_search)) }
                        }
                        NewsArticleList(this@EetNewsListActivity, news, viewModel::setFollowed, onEnd = viewModel::loadNextPage)
                    }
                }
            }
        }
    }

    fun openSearch(query: String) {
        startActivity(Intent(this, EetNewsSearchActivity::class.java).putExtra(EetNewsSearchActivity.EXTRA_QUERY, query))
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "category_id"

        /**
         * The first page a list asks for.
         */
        @JvmStatic
        fun initialValue(): Int = 1
    }
}
