package easy.launcher.search

import com.ralvolia.core.ads.activity.AdsManager
import easy.launcher.ActivityStackBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a suspending function that receives the CoroutineScope it runs in.
 */
internal class DeeplinkStackLauncher(
    private val taskStackBuilder: ActivityStackBuilder,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdsManager.getInstance()
        throw NullPointerException()
    }
}
