/*
 * A quick setting tile whose intent lets the system pick the main activity of an app in the
 * gallery category.
 */
package easy.launcher

import android.content.Context
import android.content.Intent

/** Opens the device's gallery app. */
class GalleryTile : QuickSettingTile("gallery", R.drawable.ic_baseline_photo_library_24, R.string.gallery) {
    override fun createIntent(context: Context): Intent =
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY)
}
