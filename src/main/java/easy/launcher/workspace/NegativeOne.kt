package easy.launcher.workspace

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.ralvolia.core.search.data.model.SponsoredPost
import easy.launcher.BaseWidget
import easy.launcher.Launcher
import easy.launcher.NewsArticle2
import easy.launcher.R
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.data.potd.PotdRepository
import easy.launcher.workspace.viewmodel.WorkspaceViewModel
import easy.launcher.workspace.viewmodel.WorkspaceViewModelFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The negative-one page, left of home: a feed of weather, photos of the day, sponsored posts,
 * games and offers, and news headlines, each section filled by [WorkspaceViewModel]. The refresh
 * button loads every section again.
 */
class NegativeOne @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseWidget(context, attrs), KoinComponent {
    /** The screen name that the feed's ads and opened screens report. */
    @JvmField
    val screenName = "negative_one"

    /** The feed's view model, kept in the launcher's view model store. */
    val contentState: WorkspaceViewModel by lazy {
        val factory = get<WorkspaceViewModelFactory>()
        val launcher = Launcher.getLauncher(context)
        if (launcher != null) ViewModelProvider(launcher, factory)[WorkspaceViewModel::class.java]
        else factory.create(WorkspaceViewModel::class.java)
    }

    /** Its refresh count drives the feed's loads: the first value loads the feed, each refresh again. */
    val potdRepository: PotdRepository by lazy { get() }

    /** Shows the placeholder until the page is first shown, then the feed. */
    var composeView: ComposeView? = ComposeView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Whether the feed is in the compose view (rather than the placeholder). */
    var contentInitialized = false

    override fun onShow() {
        super.onShow()
        if (!contentInitialized) {
            composeView?.setContent { MaterialTheme { Feed() } }
            contentInitialized = true
        }
    }

    @Composable
    fun Feed() {
        val homeState = remember { mutableStateOf(contentState.uiState.value) }
        // The photo whose details are shown, set by a tap on a photo.
        val selectedPhoto = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(contentState) { contentState.uiState.collect { homeState.value = it } }
        LaunchedEffect(potdRepository) { potdRepository.refreshes.collect { contentState.refresh() } }
        val content = remember { WorkspaceContentBuilder(homeState, this, this, contentState, potdRepository, selectedPhoto) }
        val refreshButton = remember { PotdRefreshButton(potdRepository) }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.negative_one_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                @Suppress("UNCHECKED_CAST")
                (refreshButton as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
            LazyColumn(Modifier.weight(1f)) { content.invoke(this) }
        }
        (selectedPhoto.value as? PhotoOfTheDay)?.let { photo ->
            AlertDialog(
                onDismissRequest = { selectedPhoto.value = null },
                confirmButton = { TextButton({ selectedPhoto.value = null }) { Text(stringResource(R.string.negative_one_close)) } },
                title = { Text(photo.title.orEmpty()) },
                text = { Text(photo.startDate) },
            )
        }
    }

    private fun start(intent: Intent) {
        intent.putExtra("start_from", screenName)
        if (Launcher.getLauncher(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    private fun start(className: String) = start(Intent().setClassName(context, className))

    fun openWeather() = start("easy.launcher.weather.WeatherMainActivity")

    fun openPosts() = start("com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity")

    fun openPost(post: SponsoredPost) =
        start(Intent().setClassName(context, "com.ralvolia.feature.search2.ui.post.SponsoredPostActivity").putExtra("post", post))

    fun openOffers() = start("easy.launcher.cpa.ui.EetCpaOffersListActivity")

    fun openOffer(offer: CpaOffer) =
        start(Intent().setClassName(context, "easy.launcher.cpa.ui.EetCpaOfferActivity").putExtras(Bundle().apply { putParcelable("cpa_offer", offer) }))

    fun openNews() = start("easy.launcher.news.ui.EetNewsListActivity")

    fun openArticle(article: NewsArticle2) = start(Intent(Intent.ACTION_VIEW, Uri.parse(article.pageUrl)))
}
