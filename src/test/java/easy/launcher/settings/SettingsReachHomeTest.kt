/*
 * Sets up a home screen with a dialer that has a notification and an installed app whose adaptive
 * icon has a monochrome layer. Three settings are then changed while a SettingsActivity is in
 * front. The resumed Launcher must show a badge on the first hotseat button, weather clock cards
 * at half alpha and the monochrome icon in the all-apps list. Home is paused and stopped before
 * the changes and started again after settings closes. The wallpaper colours setting is checked on
 * a newly built Launcher instead.
 */
package easy.launcher.settings

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.TypedValue
import android.widget.ImageView
import easy.launcher.AppStart
import easy.launcher.InstalledApp
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.awaitUntil
import easy.launcher.allapps.installApp
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.workspace.widget.hotseat.NotificationBadgeService
import easy.launcher.workspacePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService

/** D1: the settings changed while home runs reach it: badges, widget transparency, themed icons, wallpaper colours. */
@RunWith(RobolectricTestRunner::class)
class SettingsReachHomeTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Whether the screen's theme has Material 3's scheme roles, which only the wallpaper colours' overlay brings. */
    private fun hasWallpaperScheme(launcher: Launcher) =
        launcher.theme.resolveAttribute(com.google.android.material.R.attr.colorSurfaceContainer, TypedValue(), true)

    @Test
    fun changedSettingsReachTheRunningHome() {
        AppStart.startProviders()
        // commit() writes synchronously, so the value is stored before the Launcher is built.
        context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean("launcher", true).commit()
        val dialer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.dialer"; name = "com.example.dialer.Dial" } }
        // Registers com.example.dialer as the ACTION_DIAL handler. Its notification, added below,
        // is what the first hotseat button's badge is expected to follow.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL), dialer)
        val monochrome = ColorDrawable(Color.BLACK)
        val themed = installApp("org.example.maps", "Maps")
        // The same resource id is set on the activity and resolved to the adaptive icon below, so
        // loading the activity's icon yields that drawable.
        shadowOf(context.packageManager).addActivityIfNotPresent(themed).icon = 0x7f990001
        shadowOf(context.packageManager).addDrawableResolution("org.example.maps", 0x7f990001,
            AdaptiveIconDrawable(ColorDrawable(Color.WHITE), ColorDrawable(Color.RED), monochrome))

        val home = Robolectric.buildActivity(Launcher::class.java).setup()
        val launcher = home.get()
        assertFalse(hasWallpaperScheme(launcher))
        val service = Robolectric.buildService(NotificationBadgeService::class.java).create().get()
        // Only create() was run, so the active notification is added first and onListenerConnected
        // is then called by hand; the service sees the dialer's notification on connection.
        Shadow.extract<ShadowNotificationListenerService>(service)
            .addActiveNotification("com.example.dialer", 2, Notification.Builder(context, "c").build())
        service.onListenerConnected()
        // Opens the all-apps list so its fragment exists for the icon checks.
        launcher.binding.hotseat.allApps.performClick()
        val list = launcher.supportFragmentManager.findFragmentById(R.id.launcher_apps_fragment_view) as LauncherAppsListFragment
        // Apps load asynchronously, so this waits until Maps is in the adapter.
        awaitUntil { list.appsAdapter.items.any { it is InstalledApp && it.label == "Maps" } }
        fun mapsIcon(): Any? {
            // Measuring and laying out at 1000 by 4000 makes the list bind rows, so Maps' row has
            // a view holder to read.
            val rows = list.binding!!.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
            val position = list.appsAdapter.items.indexOfFirst { it is InstalledApp && it.label == "Maps" }
            return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.app_icon).drawable
        }
        // Before the change: no badge, and the row shows the whole adaptive drawable.
        assertFalse(launcher.binding.hotseat.buttons[0].showBadge)
        assertTrue(mapsIcon() is AdaptiveIconDrawable)

        // In the settings, over home: badges on, widgets half transparent, themed icons on.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // Home goes to the background while settings is in front, and the changes below are made
        // between its stop and its next start.
        home.pause().stop()
        context.workspacePreferences().put("hotseat_badges_enabled", true, true)
        // Written as a float through the raw SharedPreferences editor. Half of 255 is 127.5, and
        // the cards are expected at alpha 127.
        context.workspacePreferences().preferences.edit().putFloat("workspace_widget_transparency", 50f).commit()
        context.workspacePreferences().put("theme_use_monochrome_icons", true, true)
        // Runs main-thread work queued by the preference writes before settings closes.
        shadowOf(Looper.getMainLooper()).idle()
        settings.pause().stop().destroy()
        // Home is started and resumed again, which is when it is expected to pick up the changed
        // settings.
        home.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(launcher.binding.hotseat.buttons[0].showBadge)
        assertEquals(127, Color.alpha(launcher.weatherClock.cardView1.cardBackgroundColor.defaultColor))
        assertEquals(127, Color.alpha(launcher.weatherClock.cardView2.cardBackgroundColor.defaultColor))
        // With themed icons on, the row shows the monochrome layer itself: the black
        // ColorDrawable.
        assertEquals(Color.BLACK, (mapsIcon() as ColorDrawable).color)

        // Colours from the wallpaper apply from the restart the setting asks for. (The test build's
        // resources have no API 31 colours, so the overlay's presence is what can be seen here.)
        context.workspacePreferences().put("theme_use_wallpaper_colors", true, true)
        assertTrue(hasWallpaperScheme(Robolectric.buildActivity(Launcher::class.java).setup().get()))
    }
}
