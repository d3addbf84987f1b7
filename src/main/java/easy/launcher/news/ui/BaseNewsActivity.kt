package easy.launcher.news.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import easy.launcher.BaseActivity
import easy.launcher.NewsArticle2
import easy.launcher.NewsSource
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The news screens: each reads and changes what the user keeps (followed articles, blocked
 * sources) through one EetNewsUserViewModel.
 */
open class BaseNewsActivity : BaseActivity() {

    val userViewModel: EetNewsUserViewModel by viewModel()

    fun obtainNewsPresentation(): EetNewsUserViewModel = userViewModel

    /**
     * Marks the article read and opens its page.
     */
    fun openArticle(article: NewsArticle2) {
        userViewModel.markRead(article)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.pageUrl)))
    }

    fun openSource(source: NewsSource) {
        startActivity(Intent(this, EetNewsSourceActivity::class.java).putExtra(EetNewsSourceActivity.EXTRA_SOURCE_ID, source.id))
    }

    companion object {
        /**
         * A tap on a source's name opens the source's page.
         */
        @JvmStatic
        fun handleClick(activity: BaseNewsActivity, source: NewsSource, view: View) {
            activity.openSource(source)
        }
    }
}
