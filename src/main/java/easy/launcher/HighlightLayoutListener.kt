package easy.launcher

import android.view.View
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.settings.SettingsActivity

/**
 * Once the list has laid out after scrolling to a preference, flashes that row; with showDialog
 * the preference is also clicked, which opens its dialog.
 */
class HighlightLayoutListener(
    val recyclerView: RecyclerView,
    val position: Int,
    val fragment: SettingsActivity.LauncherSettingsFragment,
    val preference: Preference,
    val showDialog: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        recyclerView.removeOnLayoutChangeListener(this)
        val row = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
        row.isPressed = true
        row.postDelayed({ row.isPressed = false }, 600L)
        if (showDialog && fragment.isAdded) {
            preference.performClick()
        }
    }
}
