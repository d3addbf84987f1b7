package easy.launcher.news.ui

import androidx.compose.material3.DrawerState
import easy.launcher.NewsCategoryEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A category chosen in the drawer: shows its articles and closes the drawer.
 */
class DrawerSelectionHandler(
    private val scope: CoroutineScope,
    private val activity: EetNewsListActivity,
    private val drawerState: DrawerState,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : (NewsCategoryEntity) -> Unit {
    override fun invoke(category: NewsCategoryEntity) {
        activity.viewModel.select(category)
        scope.launch { drawerState.close() }
    }
}

/**
 * The drawer's footer items: 0 opens the news settings, 1 the followed articles; both close the
 * drawer.
 */
class DrawerActionHandler(
    private val scope: CoroutineScope,
    private val activity: EetNewsListActivity,
    private val drawerState: DrawerState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
        if (variant == 0) activity.openSettings() else activity.openFollowing()
    }
}
