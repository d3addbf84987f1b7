package easy.launcher.workspace.widget.hotseat

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import easy.launcher.HotSeatBadgeFunction
import easy.launcher.LauncherActionCallback
import easy.launcher.R
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.exception.HotSeatShortcutNotFoundException
import easy.launcher.workspacePreferences
import timber.log.Timber

/**
 * The row of shortcuts under the home screen's pages. Each shortcut opens the app that answers
 * its kind of intent (phone, messages, browser, camera).
 */
class HotSeatWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** A shortcut: the intent whose answering app it opens, its label and icon. */
    class Shortcut(val key: String, val intent: Intent, val label: Int, val icon: Int)

    val shortcuts = listOf(
        Shortcut("phone", Intent(Intent.ACTION_DIAL), R.string.hotseat_phone, R.drawable.ic_hotseat_phone),
        Shortcut("messages", Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING), R.string.hotseat_messages, R.drawable.ic_hotseat_messages),
        Shortcut("browser", Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER), R.string.hotseat_browser, R.drawable.ic_hotseat_browser),
        Shortcut("camera", Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), R.string.hotseat_camera, R.drawable.ic_hotseat_camera),
    )

    val buttons: List<HotSeatButtonView>

    /** The button that opens the all-apps list over the home screen. */
    val allApps: HotSeatButtonView

    init {
        orientation = HORIZONTAL
        buttons = shortcuts.map { shortcut ->
            HotSeatButtonView(context).apply {
                setText(shortcut.label)
                setCompoundDrawablesWithIntrinsicBounds(0, shortcut.icon, 0, 0)
                setOnClickListener { launch(it, shortcut) }
                this@HotSeatWidgetView.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        allApps = HotSeatButtonView(context).apply {
            setText(R.string.hotseat_all_apps)
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_outline_apps_24, 0, 0)
            setOnClickListener { (rootView.findViewById<View>(R.id.all_apps_container) as? AllAppsContainerView)?.open() }
            this@HotSeatWidgetView.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner() ?: return
        // Each button shows a badge while the app that answers its shortcut has unread
        // notifications and the badges are on in the settings, read again on every resume.
        NotificationBadgeService.unreadCounts.observe(owner) { showBadges(it) }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = showBadges(NotificationBadgeService.unreadCounts.value.orEmpty())
        })
    }

    private fun showBadges(counts: Map<String, Int>) {
        val enabled = context.workspacePreferences().get("hotseat_badges_enabled", false)
        shortcuts.forEachIndexed { index, shortcut ->
            val packageName = resolve(shortcut)?.packageName
            HotSeatBadgeFunction({ buttons[index] }, 0).invoke(if (enabled) counts[packageName] ?: 0 else 0)
        }
    }

    private fun resolve(shortcut: Shortcut) =
        context.packageManager.resolveActivity(shortcut.intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo

    /**
     * Starts the app that answers the shortcut's intent, in a new task and from the button's
     * bounds. No answering app is logged as a missing shortcut.
     */
    fun launch(view: View, shortcut: Shortcut) {
        view.performHapticFeedback(1)
        val info = resolve(shortcut)
        if (info == null) {
            Timber.w(HotSeatShortcutNotFoundException(shortcut.key))
            return
        }
        val options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.width, view.height)
        LauncherActionCallback(context, shortcut.intent, options, view).invoke(info)
    }
}
