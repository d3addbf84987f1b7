/*
 * Hosts the quick-settings screen as a widget view. At construction it builds the tile list from
 * the saved order plus any default keys not yet saved, drops unknown or unsupported tiles,
 * inflates a Compose view and registers itself as an observer of its context's lifecycle. onShow
 * and onHide render that same list through setComposeContent, with this object as the listener for
 * tile clicks and emergency slides. Lifecycle pause and resume switch the tiles off and on, and
 * resume also consumes a dirty flag from workspace preferences. Clicks on tiles that target this
 * app's own package may first show a cached app-open ad.
 */
package easy.launcher.workspace

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.telecom.TelecomManager
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.ralvolia.core.analytics.Analytics
import androidx.lifecycle.DefaultLifecycleObserver as ActivityMarker
import easy.launcher.BaseWidget
import easy.launcher.BasicTile
import easy.launcher.EmergencySlideView
import easy.launcher.GalleryTile
import androidx.lifecycle.LifecycleOwner as HasLifecycle
import easy.launcher.workspacePreferences
import easy.launcher.startActivitySafely
import easy.launcher.Launcher
import easy.launcher.PositiveOneListener
import easy.launcher.PositiveOneScreen
import easy.launcher.QuickSettingTile
import easy.launcher.R
import easy.launcher.ScreenConfig
import easy.launcher.workspace.model.AirplaneTile
import easy.launcher.workspace.model.BluetoothTile
import easy.launcher.workspace.model.WifiTile
import easy.launcher.workspace.viewmodel.AdsCache
import kotlin.time.Duration.Companion.hours

class PositiveOne @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseWidget(context, attrs), PositiveOneListener, ActivityMarker {
    /**
     * Launcher.getLauncher runs when the view is built, but AdsCache.get only runs on first
     * access, in onTileClick or onResume, and its result is then reused.
     */
    private val adsCache: AdsCache by Launcher.getLauncher(context).let { launcher ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsCache.get(launcher) }
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val defaultTileKeys = listOf(
        "camera", "gallery", "flashlight", "calculator", "magnify", "qrcode",
        "remote", "notes", "font_size", "brightness", "volume", "location",
        "airplane", "wifi", "bluetooth", "nfc", "home_settings", "device_info",
    )
    private val tiles: List<QuickSettingTile> = run {
        // Saved keys are stored comma-joined; a missing value yields no saved keys, and blank
        // pieces are dropped, so "wifi,,camera" gives [wifi, camera] before the defaults are
        // appended.
        val tileKeys = (context.workspacePreferences().get("quick_setting_tiles", null as String?) ?: "")
            .split(',').filter { it.isNotBlank() }.toMutableList()
        // saved order first, then any tiles that are not saved yet
        defaultTileKeys.forEach { if (it !in tileKeys) tileKeys.add(it) }
        // Keys not matched below map to null and are dropped, and a tile whose isSupported throws
        // counts as unsupported.
        tileKeys.mapNotNull { key ->
            when (key) {
                "gallery" -> GalleryTile()
                "camera" -> BasicTile(key, R.drawable.ic_baseline_camera_24, R.string.camera, 2)
                "flashlight" -> BasicTile(key, R.drawable.ic_baseline_flashlight_on_24, R.string.flashlight, 4)
                "font_size" -> BasicTile(key, R.drawable.ic_baseline_text_fields_24, R.string.font_size, 5)
                "qrcode" -> BasicTile(key, R.drawable.ic_baseline_qr_code_scanner_24, R.string.qrcode, 11)
                "remote" -> BasicTile(key, R.drawable.ic_baseline_remote_24, R.string.remote, 12)
                "notes" -> BasicTile(key, R.drawable.ic_outline_sticky_note_2_24, R.string.notes, 10)
                "calculator" -> BasicTile(key, R.drawable.ic_baseline_calculator_24, R.string.calculator, 1)
                "home_settings" -> BasicTile(key, R.drawable.ic_baseline_tune_24, R.string.settings, 6)
                "device_info" -> BasicTile(key, R.drawable.ic_baseline_memory_24, R.string.device_info, 3)
                "magnify" -> BasicTile(key, R.drawable.ic_baseline_zoom_in_24, R.string.magnify, 8)
                "nfc" -> BasicTile(key, R.drawable.ic_baseline_nfc_24, R.string.nfc, 9)
                "location" -> BasicTile(key, R.drawable.ic_baseline_my_location_24, R.string.location, 7)
                "volume" -> BasicTile(key, R.drawable.ic_baseline_volume_up_24, R.string.volume, 13)
                "brightness" -> BasicTile(key, R.drawable.ic_baseline_settings_brightness_24, R.string.brightness, 0)
                "airplane" -> AirplaneTile(key, R.drawable.ic_baseline_airplanemode_active_24, R.string.airplane_mode)
                "wifi" -> WifiTile(key, R.drawable.ic_baseline_wifi_24, R.string.wifi)
                "bluetooth" -> BluetoothTile(key, R.drawable.ic_baseline_bluetooth_24, R.string.bluetooth)
                else -> null
            }
        }.filter { it.runCatching { isSupported(context) }.getOrDefault(false) }.toMutableList()
    }
    /**
     * Must stay declared after tiles: a lifecycle that is already resumed replays onResume to a
     * new observer at once, and that callback reads tiles, mainHandler and adsCache. No observer
     * is added when the context is not a LifecycleOwner.
     */
    private val composeView: ComposeView? = run {
        inflate(context, R.layout.launcher_positive_one, this)
        findViewById<ComposeView?>(R.id.launcher_positive_one_compose_view).also {
            (context as? HasLifecycle)?.lifecycle?.addObserver(this)
        }
    }

    override fun onShow() {
        super.onShow()
        // onShow and onHide differ only in the flag given to ScreenConfig.
        composeView?.setComposeContent(ScreenConfig(context, false), this, tiles)
    }

    override fun onHide() {
        super.onHide()
        composeView?.setComposeContent(ScreenConfig(context, true), this, tiles)
    }

    override fun onTileClick(view: View, tile: QuickSettingTile) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        Analytics.logger.trackEvent("quick_setting_click", mapOf("screen_name" to "positive_one", "key" to tile.key))
        val startIntent = tile.createIntent(context).apply {
            putExtra("start_from", "positive_one")
            // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TOP clears
            // activities above a running instance of the target.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        fun launch() = startIntent.launch(view, tile)
        val launcher = Launcher.getLauncher(context)
        val isOwnPackage = startIntent.`package` == context.packageName ||
            startIntent.component?.packageName == context.packageName
        // Only intents aimed at this package, with a launcher present, take the ad path. For
        // example, an ad loaded 3 hours ago is shown and the tile launches from its completion
        // callback, while one loaded 5 hours ago is dropped and the tile launches at once.
        if (launcher != null && isOwnPackage) {
            val onAdDone = { launch() }
            adsCache.appOpenAd?.let { appOpenAd ->
                // a cached ad is only shown within four hours of loading
                if (System.currentTimeMillis() - adsCache.loadTime < 4.hours.inWholeMilliseconds) {
                    appOpenAd.show(launcher, onAdDone)
                    return
                }
            }
            // Reached when no ad is cached or it is too old; the cache is emptied before
            // launching.
            adsCache.loadTime = 0L
            adsCache.appOpenAd?.destroy()
            adsCache.appOpenAd = null
            onAdDone()
        } else {
            launch()
        }
    }

    /** A completed emergency slide opens the emergency dialer. */
    override fun onEmergencySlide(view: EmergencySlideView) {
        val telecom = context.getSystemService(TelecomManager::class.java)
        context.startActivitySafely(telecom.createLaunchEmergencyDialerIntent(null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The flag is cleared before deactivating, so each activate in onResume is paired with one
     * deactivate even if pause arrives twice.
     */
    override fun onPause(owner: HasLifecycle) {
        tiles.forEach { tile ->
            when {
                tile.enabled -> {
                    tile.enabled = false
                    tile.deactivate(context)
                }
            }
        }
    }

    override fun onResume(owner: HasLifecycle) {
        tiles.forEach { tile ->
            when {
                !tile.enabled -> {
                    tile.enabled = true
                    tile.activate(context, mainHandler)
                }
            }
        }
        // The flag is removed before acting, so the recreated launcher reads false; when it was
        // not set, the ad cache is released instead.
        context.workspacePreferences().let { prefs ->
            val refresh: Boolean = prefs["positive_one_dirty", false]
            prefs.remove("positive_one_dirty")
            when {
                // the screen was marked dirty - recreate the launcher
                refresh -> Launcher.getLauncher(context)?.recreate()
                else -> adsCache.release()
            }
        }
    }

    companion object {
        @JvmStatic
        fun ComposeView.setComposeContent(
            config: ScreenConfig,
            listener: PositiveOneListener,
            tiles: List<QuickSettingTile>,
        ) {
            val screen = PositiveOneScreen(this, config, listener, tiles)
            setContent { screen() }
        }
    }
}
