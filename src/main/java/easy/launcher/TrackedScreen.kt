package easy.launcher

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.ralvolia.core.analytics.Analytics

/** A screen's content, reported to analytics as shown under [screenName] when it first appears. */
@Composable
fun TrackedScreen(screenName: String, params: Map<String, Any?>?, modifier: Modifier?, content: @Composable () -> Unit) {
    LaunchedEffect(screenName) { Analytics.logger.trackScreen(screenName, params) }
    Box(modifier ?: Modifier.fillMaxSize()) { content() }
}
