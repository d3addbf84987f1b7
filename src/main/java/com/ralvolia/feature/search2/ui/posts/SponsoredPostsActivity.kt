/*
 * Shows a Compose list of sponsored posts from the view model's uiState and opens the post a user
 * taps. Each row calls the companion's openSponsoredPost with the activity, the post and the row's
 * position. That call logs a click event, then starts either the in-app post screen or a view
 * intent for the post's link. SwitchLambda2 builds the list's contents from the collected state
 * and this activity.
 */
package com.ralvolia.feature.search2.ui.posts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import easy.launcher.ActivityNavigator
import easy.launcher.SponsoredPostsViewModel
import easy.launcher.SwitchLambda2
import easy.launcher.startActivitySafely
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A post of the feed; a tap opens it. */
@Composable
fun SponsoredPostRow(activity: SponsoredPostsActivity, post: SponsoredPost, position: Int) {
    // clickable comes before padding, so the tap area includes the 16 dp padding and not only the
    // text.
    Text(
        post.title,
        Modifier
            .fillMaxWidth()
            .clickable { SponsoredPostsActivity.openSponsoredPost(activity, post, position) }
            .padding(16.dp)
    )
}

/**
 * The feed of sponsored posts; a tap opens the post.
 */
class SponsoredPostsActivity : ComponentActivity() {

    /**
     * Koin resolves this lazily on first use and scopes it to this activity.
     */
    val viewModel: SponsoredPostsViewModel by viewModel()

    /** A list state waiting to be shown (DispatchingCollector 11 shows it). */
    var pendingState: easy.launcher.SponsoredPostsUiState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val state by viewModel.uiState.collectAsState()
                // The posts, an ad after the first and after each five more (SwitchLambda2 6).
                LazyColumn { SwitchLambda2(6, state, this@SponsoredPostsActivity).invoke(this) }
            }
        }
    }

    companion object {
        /**
         * Target "app" opens the post screen; any other target opens the post's link.
         */
        @JvmStatic
        fun openSponsoredPost(activity: SponsoredPostsActivity, post: SponsoredPost, position: Int) {
            // The click is logged before either screen is started, so a launch that fails still
            // counts as a click; the event carries the activity's screen name, the post's uid and
            // affiliate, and the row position.
            Analytics.logger.trackEvent("spoco_click", mapOf(
                "start_from" to ActivityNavigator.getScreenName(activity),
                "uid" to post.uid,
                "affiliate" to post.affiliate,
                "position" to position))
            // This is an exact, case-sensitive match, so a target of "App" or null takes the link
            // branch.
            if (post.target == "app") {
                // bundleOf stores the post under "post" and throws IllegalArgumentException for a
                // type it cannot hold, so SponsoredPost has to be Parcelable or Serializable.
                activity.startActivity(
                    Intent(activity, SponsoredPostActivity::class.java).putExtras(bundleOf("post" to post)))
            } else {
                activity.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(post.link)))
            }
        }
    }
}
