package easy.launcher

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's theme around a lowered screen.
 */
object ScaffoldHelper {
    @JvmStatic
    @Composable
    fun display(content: @Composable () -> Unit) {
        MaterialTheme(content = content)
    }
}
