package easy.launcher

import android.view.View

/** What the quick-settings screen reports to its page. */
interface PositiveOneListener {
    fun onTileClick(view: View, tile: QuickSettingTile)

    /** The emergency slider above the tiles was slid to its end. */
    fun onEmergencySlide(view: EmergencySlideView)
}
