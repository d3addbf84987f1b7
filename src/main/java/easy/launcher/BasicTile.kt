/*
 * Maps a tile's numeric kind to the intent its tap starts. System settings screens and the
 * still-image camera are reached through public actions, and the app's own screens through
 * explicit class names within this package. Any kind outside 0 to 12 opens the sound settings.
 */
package easy.launcher

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.provider.Settings

/** A tile that opens a screen, chosen by kind. */
class BasicTile(key: String, icon: Int, label: Int, val kind: Int) : QuickSettingTile(key, icon, label) {
    override fun createIntent(context: Context): Intent = when (kind) {
        0 -> Intent(Settings.ACTION_DISPLAY_SETTINGS)
        1 -> own(context, "easy.launcher.calculator.CalculatorActivity")
        2 -> Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
        3 -> Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)
        4 -> own(context, "easy.launcher.flashlight.FlashlightActivity")
        // The text size tile opens the settings at the text size, with its choices shown.
        5 -> own(context, "easy.launcher.settings.SettingsActivity")
            .putExtra("highlight_preference", context.getString(R.string.pref_key_accessibility_font_scale))
            .putExtra("show_dialog", true)
        // Kind 6 opens the same settings screen as kind 5, but without the highlight or the dialog
        // extras.
        6 -> own(context, "easy.launcher.settings.SettingsActivity")
        7 -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        8 -> own(context, "easy.launcher.magnify.CameraMagActivity")
        9 -> Intent(Settings.ACTION_NFC_SETTINGS)
        10 -> own(context, "com.ralvolia.feature.notes.ui.EetNotesListActivity")
        11 -> own(context, "easy.launcher.qrscanner.ScannerMainActivity")
        12 -> own(context, "com.ralvolia.feature.remote.RemoteActivity")
        else -> Intent(Settings.ACTION_SOUND_SETTINGS)
    }

    /**
     * This builds an explicit intent by class name, so a class with no matching activity only
     * fails when the intent is started.
     */
    private fun own(context: Context, className: String) = Intent().setClassName(context.packageName, className)
}
