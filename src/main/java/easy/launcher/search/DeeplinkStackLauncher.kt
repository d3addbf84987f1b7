/*
 * Wraps a TaskStackBuilder in an object that can be called as a suspending function taking a
 * CoroutineScope.
 */
package easy.launcher.search

import com.ralvolia.core.ads.activity.AdsManager
import androidx.core.app.TaskStackBuilder
import kotlinx.coroutines.CoroutineScope

internal class DeeplinkStackLauncher(
    private val taskStackBuilder: TaskStackBuilder,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdsManager.getInstance()
        throw NullPointerException()
    }
}
