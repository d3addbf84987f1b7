/*
 * Starts an intent from a tile's view with a clip-reveal transition and logs, instead of throwing,
 * when no activity can handle it.
 */
package easy.launcher.workspace

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import easy.launcher.QuickSettingTile
import timber.log.Timber

/** Starts a tile's intent, opening from the tile's view. */
fun Intent.launch(view: View, tile: QuickSettingTile) {
    // The reveal begins from the whole of the view's bounds.
    val options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.width, view.height)
    try {
        view.context.startActivity(this, options.toBundle())
    } catch (e: ActivityNotFoundException) {
        // The tile's key is logged; other exceptions still propagate.
        Timber.w(e, "No activity for quick setting %s", tile.key)
    }
}
