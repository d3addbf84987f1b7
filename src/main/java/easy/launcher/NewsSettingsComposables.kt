/*
 * Defines the news settings list's sources section header as a ready-made lazy item lambda.
 */
package easy.launcher

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The fixed rows of the news settings list.
 */
object NewsSettingsComposables {
    /**
     * The header has 16dp padding on three sides but only 4dp below, so it sits close to the rows
     * under it. It is drawn in the theme's primary color with the labelLarge style.
     */
    @JvmField
    val sourcesHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.news_pref_cat_news_sources),
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
