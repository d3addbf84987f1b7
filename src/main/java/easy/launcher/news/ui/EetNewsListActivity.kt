package easy.launcher.news.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector
import easy.launcher.NewsCategoryEntity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The news reader: a drawer of categories (with Settings and Following), the chosen category's
 * articles a page at a time, and a search field that opens the search screen. The screen is
 * EetNewsListContent.
 */
class EetNewsListActivity : BaseNewsActivity() {

    val viewModel: NewsListViewModel by viewModel()

    /**
     * The native ad source handed to the list's content; none here (the ads stand-in shows none).
     */
    @JvmField
    val nativeAdProvider: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(EXTRA_CATEGORY_ID)) viewModel.requestedCategoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        viewModel.loadCategories()
        @Suppress("UNCHECKED_CAST")
        val content = composableLambdaInstance(-476091977, true, EetNewsListContent(this, 0, 0)) as @Composable () -> Unit
        setContent(content = content)
    }

    /**
     * A category's icon in the drawer.
     */
    fun categoryIcon(category: NewsCategoryEntity): ImageVector = Icons.Filled.Newspaper

    fun openSearch(query: String) {
        startActivity(Intent(this, EetNewsSearchActivity::class.java).putExtra(EetNewsSearchActivity.EXTRA_QUERY, query))
    }

    fun openSettings() {
        startActivity(Intent(this, EetNewsSettingsActivity::class.java))
    }

    fun openFollowing() {
        startActivity(Intent(this, EetNewsFollowingActivity::class.java))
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
