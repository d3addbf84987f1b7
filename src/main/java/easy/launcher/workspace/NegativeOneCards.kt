package easy.launcher.workspace

import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Dimension
import coil3.size.Size
import coil3.target.ImageViewTarget
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.ralvolia.core.search.data.model.SponsoredPost
import easy.launcher.DefaultImage
import easy.launcher.DispatchingFunction0
import easy.launcher.NewsArticle2
import easy.launcher.R
import easy.launcher.gamesHeaderContent
import easy.launcher.cpa.data.api.model.CpaOffer

/** The negative-one feed's cards; the lowered item lambdas (ItemContent and the others) call these. */

@Composable
fun SectionTitle(@StringRes text: Int) {
    Text(stringResource(text), Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleMedium)
}

@Composable
fun FeedCard(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    val modifier = Modifier.fillMaxWidth().padding(16.dp, 4.dp)
    Card(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        Column(Modifier.padding(16.dp)) { content() }
    }
}

@Composable
fun MoreButton(@StringRes text: Int, onClick: () -> Unit) {
    TextButton(onClick, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(text)) }
}

/**
 * A picture of the feed, loaded with Coil (by address, or a drawable resource) into an image view
 * of the given height, at that height; nothing is shown for a missing picture.
 */
@Composable
fun FeedImage(data: Any?, height: Dp, modifier: Modifier = Modifier) {
    if (data == null || data == "") return
    val heightPx = with(LocalDensity.current) { height.roundToPx() }
    AndroidView(
        { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier.fillMaxWidth().height(height),
    ) { image ->
        SingletonImageLoader.get(image.context).enqueue(
            ImageRequest.Builder(image.context).data(data).size(Size(Dimension.Undefined, heightPx)).crossfade(true)
                .target(ImageViewTarget(image)).build(),
        )
    }
}

/** The current conditions: icon, temperature and units, place and condition line; the button loads them again. */
@Composable
fun WeatherCard(weather: DefaultImage, onClick: () -> Unit, onRefresh: () -> Unit) {
    FeedCard(onClick) {
        FeedImage(weather.icon, 48.dp, Modifier.width(48.dp))
        Text("${weather.temp}°${weather.units}", style = MaterialTheme.typography.headlineMedium)
        Text(weather.location)
        Text(weather.condition)
        MoreButton(R.string.refresh, onRefresh)
    }
}

/** The first photo of the day, featured; the button loads the photos again. */
@Composable
fun PhotoCard(photo: PhotoOfTheDay, onRefresh: () -> Unit, onClick: (PhotoOfTheDay) -> Unit) {
    FeedCard({ onClick(photo) }) {
        FeedImage(photo.imageUrl, 180.dp)
        Text(photo.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(photo.startDate.orEmpty())
        MoreButton(R.string.refresh, onRefresh)
    }
}

/** A row of up to three earlier photos. */
@Composable
fun PhotoRow(photos: List<PhotoOfTheDay>, onClick: (PhotoOfTheDay) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        photos.forEach { photo ->
            Card(Modifier.weight(1f).clickable { onClick(photo) }) {
                FeedImage(photo.imageUrl, 80.dp)
                Text(photo.title.orEmpty(), Modifier.padding(8.dp))
            }
        }
    }
}

@Composable
fun SponsoredPostItem(post: SponsoredPost, onClick: (SponsoredPost) -> Unit) {
    FeedCard({ onClick(post) }) {
        FeedImage(post.imageScaled, 160.dp)
        Text(post.title)
    }
}

@Composable
fun NewsItem(article: NewsArticle2, onClick: (NewsArticle2) -> Unit) {
    FeedCard({ onClick(article) }) {
        FeedImage(article.imageUrl, 160.dp)
        Text(article.title)
        Text(article.publisherName, style = MaterialTheme.typography.bodySmall)
    }
}

/** The offers' app names; a tap opens one, the button opens the whole list. */
@Composable
fun OffersCard(offers: List<CpaOffer>, onMore: () -> Unit, onClick: (CpaOffer) -> Unit) {
    FeedCard(null) {
        offers.forEach { offer ->
            @Suppress("UNCHECKED_CAST")
            Text(offer.appName, Modifier.fillMaxWidth().clickable(onClick = DispatchingFunction0(8, onClick, offer) as () -> Unit).padding(vertical = 8.dp))
        }
        MoreButton(R.string.negative_one_more_offers, onMore)
    }
}

/** The web games header (banner, title, play button and ribbon); a tap opens the games. */
@Composable
fun GamesCard(onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp, 4.dp).clickable(onClick = onClick)) {
        gamesHeaderContent(
            painterResource(R.drawable.feature_games_header_banner),
            Color.White,
            ButtonDefaults.buttonColors(),
            stringResource(R.string.negative_one_games),
        )()
    }
}

@Composable
fun Label(@StringRes text: Int) {
    Text(stringResource(text))
}

/** A thin line between list items. */
@Composable
fun ListDivider() {
    HorizontalDivider()
}
