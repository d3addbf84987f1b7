/*
 * Renders the hidden-sources row of the news settings list. content reads the blocked sources from
 * the activity's user view model, shows a label with their count, and on tap opens the blocked
 * sources screen. invoke runs content directly with the item scope, composer and flags it
 * receives. This lets the class stand wherever the list expects a composable item lambda.
 */
package easy.launcher

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.news.ui.EetNewsBlockedSourcesActivity
import easy.launcher.news.ui.EetNewsSettingsActivity

/**
 * A row of the news settings list (variant 0: hidden sources, with their count; it opens the
 * blocked sources screen).
 */
class NewsSettingsContent(private val activity: EetNewsSettingsActivity, private val variant: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * collectAsState makes the row recompose whenever the blocked sources list changes. clickable
     * comes before padding, so the tap area includes the 16dp padding.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        val count = activity.userViewModel.blockedSources.collectAsState().value.size
        Column(
            Modifier.fillMaxWidth()
                .clickable { activity.startActivity(Intent(activity, EetNewsBlockedSourcesActivity::class.java)) }
                .padding(16.dp),
        ) {
            Text(stringResource(R.string.news_pref_hidden_sources), style = MaterialTheme.typography.bodyLarge)
            // count both selects the locale's plural form and fills its format argument, so 3
            // hidden sources give the form for 3 with 3 in it.
            Text(pluralStringResource(R.plurals.news_hidden_sources_count, count, count), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * Composes content in place: content is a ComposableLambda, which takes the scope, the composer
     * and the change flags.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Any as ComposableLambda).invoke(scope, composer, changed)
    }
}
