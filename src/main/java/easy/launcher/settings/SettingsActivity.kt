/*
 * Hosts the launcher's settings screen: an activity that owns the toolbar, menu, volume-key
 * handling and a nested preference fragment. The activity hears workspace preference changes only
 * between onStart and onStop. Some keys act at once; others only set needsRestart, and onStop then
 * relaunches the app and ends the process. The fragment builds the preference tree and refreshes
 * its default-IME and default-launcher rows whenever the activity sees needsFragmentRefresh. It
 * also scrolls to a preference named in the launching intent and polls for usage access after the
 * recently-used mode is turned on.
 */
package easy.launcher.settings

import easy.launcher.AnalyticsLogger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.ralvolia.core.analytics.Analytics

import easy.launcher.ActivityNavigator
import easy.launcher.BalloonFactory
import easy.launcher.BaseSettingsFragment
import easy.launcher.BillingStateListener
import easy.launcher.SwitchLambda2
import easy.launcher.ConditionsNotificationHelper
import easy.launcher.BaseActivity
import easy.launcher.DefaultLauncherChecker
import easy.launcher.DonationObserver
import easy.launcher.FlowAdapter
import easy.launcher.HighlightLayoutListener
import easy.launcher.HomeRoleHelper
import easy.launcher.ImeToggleListener
import easy.launcher.IntentResultContract
import easy.launcher.workspacePreferences
import easy.launcher.LiveDataExtensions
import easy.launcher.MenuUtils
import easy.launcher.MultiCallbackHandler
import easy.launcher.NotificationAccessChecker
import easy.launcher.ObserverAdapter
import easy.launcher.PackageUtils
import easy.launcher.PermissionChecker
import androidx.preference.PreferenceGroupAdapter
import easy.launcher.PreferenceLongClickListener
import easy.launcher.R
import easy.launcher.Refreshable
import easy.launcher.ReviewRequest
import easy.launcher.SearchBarNotificationHelper
import easy.launcher.SettingsLazyFactory
import easy.launcher.SettingsPreferenceClickListener
import easy.launcher.SettingsPreferenceListener
import easy.launcher.TaskRunnable3
import easy.launcher.ToolbarLayoutListener
import easy.launcher.ViewModelResolver
import easy.launcher.WidgetTransparencyListener
import easy.launcher.iap.CanPurchaseProvider
import easy.launcher.data.mru.MruMode
import easy.launcher.preference.MaterialListPreference
import easy.launcher.usage.UsageStatsPermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class SettingsActivity : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener, Refreshable {
    /**
     * When true, the next onResume or window-focus gain calls refreshDefaultSettings exactly once
     * and clears it, whichever of the two comes first.
     */
    var needsFragmentRefresh = false
    /**
     * Loaded from workspace preferences in onCreate; once true, onKeyDown passes every key
     * straight to the superclass.
     */
    var developerModeEnabled = false
    /**
     * Counts consecutive volume-down presses toward the threshold of seven checked in onKeyDown.
     */
    var developerTapCount = 0
    /**
     * Holds the last toast shown so that each new message cancels the previous one instead of
     * queueing behind it.
     */
    var toast: Toast? = null
    /**
     * Set by preference changes that take effect only on a fresh process; onStop reads it to
     * decide whether to relaunch.
     */
    var needsRestart = false
    /**
     * Read by onPrepareOptionsMenu, so the donate item follows whatever value this holds when the
     * menu is next prepared.
     */
    var donateItemVisible = false
    /**
     * Accessed through .value and cast to CanPurchaseProvider wherever billing data is needed; the
     * NONE mode adds no locking to the first initialisation.
     */
    val billingViewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, 27))
    /**
     * Resolved on first use and cast to LauncherSettingsFragment by onKeyDown, onResume and
     * onWindowFocusChanged.
     */
    val launcherFragment = lazy(SettingsLazyFactory(this, 0))

    val lazyHelper = lazy(SettingsLazyFactory(this, 1))

    /**
     * Added to onBackPressedDispatcher in onCreate, so the system back key and the toolbar's home
     * item both reach it.
     */
    val backPressedCallback = ReviewRequest(this)

    /**
     * Main-looper handler, so resetTapCountRunnable runs on the UI thread, the same thread as
     * onKeyDown.
     */
    val handler = Handler(Looper.getMainLooper())

    val resetTapCountRunnable = TaskRunnable3(this, 28)

    /**
     * Restarts this screen from scratch: with CLEAR_TOP and no SINGLE_TOP, the running instance is
     * finished and a new one is created from the intent.
     */
    override fun refresh() {
        val newIntent = ActivityNavigator.createIntent(SettingsActivity::class, this)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(newIntent)
    }

    /**
     * The developer flag is read before any key can arrive, so onKeyDown already knows whether to
     * count presses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        developerModeEnabled = workspacePreferences().get("developer_mode_enabled", developerModeEnabled)
        // The fragment lifecycle callbacks are not recursive, so BackPressedHandler sees only
        // fragments directly under this activity's manager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(BackPressedHandler(this), false)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The layout must be inflated before the next line, because findViewById(R.id.toolbar)
        // needs it.
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Both billing observers are bound to this activity's lifecycle, so they stop delivering
        // once it is destroyed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (billingViewModel.value as CanPurchaseProvider).dataSource.purchaseFlow.asLiveData()
            .observe(this, ObserverAdapter(BillingStateListener(this, 0), 3))
        (billingViewModel.value as CanPurchaseProvider).canPurchase()
            .observe(this, ObserverAdapter(BillingStateListener(this, 1), 3))
    }

    /**
     * Inflates the menu and, only the first time, points a balloon at the device-settings item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_settings, menu)
        // Once the spotlight flag is stored, no balloon is shown again.
        if (getSharedPreferences("spotlight", MODE_PRIVATE).getBoolean("settings.menu.device_settings", false)) return true
        (findViewById<Toolbar>(R.id.toolbar) ?: return true)
            .apply {
                // Before layout the item view cannot be found, so anchoring is handed to
                // ToolbarLayoutListener.
                if (!isLaidOut || isLayoutRequested) {
                    addOnLayoutChangeListener(ToolbarLayoutListener(1, this, this@SettingsActivity))
                } else {
                    // Looks up the on-screen view of the device-settings item inside the toolbar;
                    // a null result stops the balloon and leaves the flag unset.
                    val findMenuItemView = MenuUtils.findMenuItemView(this, this.menu, R.id.item_device_settings)
                    findMenuItemView ?: return@apply
                    BalloonFactory.create(
                        this@SettingsActivity,
                        R.drawable.ic_baseline_info_24,
                        R.string.balloon_settings_menu_device_settings
                    ).showAsDropDown(findMenuItemView, 0, 0)
                    // Written only after the balloon is shown, so a deferred or missing anchor
                    // lets a later menu creation try again.
                    getSharedPreferences("spotlight", MODE_PRIVATE).edit().putBoolean("settings.menu.device_settings", true).apply()
                }
            }
        return true
    }

    // Seven presses of the volume-down key unlock the developer options.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Anything other than a volume-down press, or any key once developer mode is on, keeps its
        // normal behaviour.
        if (developerModeEnabled || keyCode != KeyEvent.KEYCODE_VOLUME_DOWN || event?.action != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        // The seventh consecutive press enables developer mode and persists it. Each earlier press
        // pushes resetTapCountRunnable one second further out, so it runs only after a one-second
        // pause between presses.
        if (++developerTapCount >= 7) {
            handler.removeCallbacks(resetTapCountRunnable)
            workspacePreferences().put("developer_mode_enabled", true)
            (launcherFragment.value as LauncherSettingsFragment).addDeveloperOptions()
            developerModeEnabled = true
            toast?.cancel()
            toast = PermissionChecker.showToast(this, "Developer options enabled")
            return true
        }
        handler.removeCallbacks(resetTapCountRunnable)
        handler.postDelayed(resetTapCountRunnable, 1000L)
        // Example: presses one to three are silent, presses four to six show "4 of 7", "5 of 7"
        // and "6 of 7", and press seven enables the options.
        if (developerTapCount >= 4) {
            toast?.cancel()
            toast = PermissionChecker.showToast(this, "$developerTapCount of 7")
        }
        return true
    }

    /**
     * Every branch yields true except the else branch, which returns the superclass result for
     * unknown items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val r4 = when (item.itemId) {
            android.R.id.home -> {
                // Goes through the dispatcher so that up navigation runs the same callbacks as the
                // system back key.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.item_device_settings -> {
                // startActivitySafely returns a Result; a failure, for example no activity for the
                // settings action, becomes a toast instead of a crash.
                if (PermissionChecker.startActivitySafely(this, Intent("android.settings.SETTINGS")).exceptionOrNull() != null) {
                    PermissionChecker.showToast(this, R.string.toast_activity_not_found)
                }
                true
            }
            R.id.item_donate -> {
                val store = (billingViewModel.value as CanPurchaseProvider).dataSource
                FlowAdapter(store.purchasesDataSource.productStates["dev_donation"], 3).asLiveData()
                val dataSource = store.purchasesDataSource
                FlowAdapter(dataSource.productStates["dev_donation"], 1).asLiveData()
                // The observer is attached with observeOnce, so DonationObserver is invoked for a
                // single emission of the donation product state.
                LiveDataExtensions.observeOnce(
                    FlowAdapter(dataSource.productStates["dev_donation"], 2).asLiveData(),
                    this,
                    DonationObserver(this, 2)
                )
                true
            }
            else -> {
                val systemResult = super.onOptionsItemSelected(item)
                systemResult
            }
        }
        return r4
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Returning true keeps the menu shown; the donate item is hidden whenever
        // donateItemVisible is false.
        menu?.findItem(R.id.item_donate)?.setVisible(donateItemVisible)
        return true
    }

    override fun onResume() {
        super.onResume()
        if (needsFragmentRefresh) {
            needsFragmentRefresh = false
            (launcherFragment.value as LauncherSettingsFragment).refreshDefaultSettings()
        }
    }

    /**
     * The analytics event is sent for every key, including a null key, which then matches no
     * branch below.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        Analytics.logger.trackEventWith("pref_changed", SwitchLambda2(5, key, this))
        // Each branch returns, so a key triggers at most one action. A font-scale change recreates
        // the activity at once.
        if (key == getString(R.string.pref_key_accessibility_font_scale)) {
            recreate()
            return
        }
        // The grid, wallpaper-color and clock-alignment keys only set needsRestart, so the app
        // relaunches once the user leaves this screen.
        if (key == "all_apps_grid_enabled") {
            needsRestart = true
            return
        }
        if (key == "notifications_current_conditions_enabled") {
            ConditionsNotificationHelper.updateOrCancel(this, true)
            return
        }
        if (key == "notifications_search_bar_enabled") {
            SearchBarNotificationHelper.update(this)
            return
        }
        if (key == "theme_use_wallpaper_colors") {
            needsRestart = true
            return
        }
        if (key == "theme_use_monochrome_icons") {
            // The broadcast is limited to this app's own package, so only its receivers get the
            // theme-change action.
            val intent = Intent("$packageName.intent.action.THEME_CHANGED").setPackage(packageName)
            sendBroadcast(intent)
            return
        }
        if (key == "workspace_clock_alignment") {
            needsRestart = true
            return
        }
        // Marks stored state as dirty for code elsewhere that reads "positive_one_dirty"; no other
        // action is taken here.
        if (key == "workspace_emergency_slider_enabled") workspacePreferences().put("positive_one_dirty", true)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so changes made while the screen is stopped are
        // not heard here.
        workspacePreferences().preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        workspacePreferences().preferences.unregisterOnSharedPreferenceChangeListener(this)
        // Runs after unregistering, so the relaunch cannot trigger this listener again.
        if (needsRestart) {
            // Relaunch the app so the changed settings take effect.
            PermissionChecker.showToast(this, R.string.toast_applying_changes)
            // Launching the app's own entry activity with NEW_TASK and CLEAR_TOP starts it on a
            // fresh task stack.
            val intent = packageManager.getLaunchIntentForPackage(packageName)!!
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val safely = PermissionChecker.startActivitySafely(this, intent)
            val onFailure = safely.exceptionOrNull()
            if (onFailure != null) {
                Timber.e(onFailure, "restartApplication: ${onFailure.message}")
            }
            // The process exits only if the launch succeeded; on failure the error is logged and
            // the app keeps running unrestarted.
            if (safely.isSuccess) {
                finish()
                Runtime.getRuntime().exit(0)
            }
        }
    }

    /**
     * Also covers returning from a system dialog, which can change focus without going through
     * onResume.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && needsFragmentRefresh) {
            needsFragmentRefresh = false
            (launcherFragment.value as LauncherSettingsFragment).refreshDefaultSettings()
        }
    }

    class LauncherSettingsFragment : BaseSettingsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * True while the polling coroutine in onSharedPreferenceChanged is waiting for usage
         * access.
         */
        var waitingForUsageStats = false
        /**
         * Activity-result launchers must be registered before the fragment is created, hence the
         * field initialisers.
         */
        @JvmField val homeSettingsLauncher = registerForActivityResult(IntentResultContract(2), MultiCallbackHandler(18))
        @JvmField val homeRoleHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelResolver(this, 26))
        @JvmField val notificationPermissionLauncher = registerForActivityResult(
            IntentResultContract(1),
            SettingsPreferenceListener(this, 6)
        )

        /**
         * One listener instance is shared by both notification switches below; the same is true of
         * the policy listener for terms and privacy.
         */
        val onNotificationsChangeListener = SettingsPreferenceListener(this, 8)
        val onPolicyClickListener = SettingsPreferenceListener(this, 9)
        val onFeedbackClickListener = SettingsPreferenceListener(this, 10)
        val onFaqClickListener = SettingsPreferenceListener(this, 11)

        /**
         * Appends the developer section once and fills in identifier rows; each row is looked up
         * by key and skipped if the XML lacks it.
         */
        fun addDeveloperOptions() {
            if (findPreference<Preference>("dev_options") != null) {
                return
            }
            addPreferencesFromResource(R.xml.developer_options)
            findPreference<Preference>("dev_user_id")?.let { userIdPref ->
                val userId = runBlocking {
                    requireActivity() as SettingsActivity
                    Analytics.logger.properties().getString("user_id", null)
                }
                userIdPref.summary = userId
                // A missing or empty id leaves the row without a click listener, so an empty value
                // cannot be acted on.
                if (userId != null && userId.length > 0) {
                    userIdPref.onPreferenceClickListener =
                        SettingsPreferenceClickListener(this@LauncherSettingsFragment, userId, 0)
                }
            }
            findPreference<Preference>("dev_advertising_id")?.let { adIdPref ->
                val advertisingId = runBlocking {
                    requireActivity() as SettingsActivity
                    Analytics.logger.properties().getString("advertising_id", null)
                }
                adIdPref.summary = advertisingId
                if (advertisingId != null && advertisingId.length > 0) {
                    adIdPref.onPreferenceClickListener =
                        SettingsPreferenceClickListener(this@LauncherSettingsFragment, advertisingId, 1)
                }
            }
            findPreference<Preference>("dev_braze_device_id")?.let { brazeDeviceIdPref ->
                val deviceId = PermissionChecker.preferences(requireActivity() as SettingsActivity).getString("braze_device_id", null) ?: ""
                brazeDeviceIdPref.setSummary(deviceId)
                brazeDeviceIdPref.setOnPreferenceClickListener(SettingsPreferenceClickListener(this@LauncherSettingsFragment, deviceId, 2))
            }
            findPreference<Preference>("dev_admob_mediation")?.setOnPreferenceClickListener(SettingsPreferenceListener(this, 2))
            findPreference<Preference>("dev_crash_reporter")?.setOnPreferenceClickListener(SettingsPreferenceListener(this, 3))
            findPreference<Preference>("dev_debug_review")?.setOnPreferenceClickListener(SettingsPreferenceListener(this, 4))
            findPreference<Preference>("dev_restart_app")?.setOnPreferenceClickListener(SettingsPreferenceListener(this, 5))
        }

        /**
         * Recomputes rows that depend on system defaults; called from onCreatePreferences and
         * whenever the activity clears needsFragmentRefresh.
         */
        fun refreshDefaultSettings() {
            findPreference<Preference>("set_as_default_ime")?.let { preference ->
                val isImeEnabled = UncachedInputMethodManagerUtils.isThisImeEnabled(
                    requireActivity() as SettingsActivity,
                    PermissionChecker.imeId(requireActivity() as SettingsActivity)
                )
                // Both checks use the same IME id: "enabled" means the IME is in the system list,
                // and "current" means it is the active one.
                val isImeDefault = UncachedInputMethodManagerUtils.isThisImeCurrent(
                    requireActivity() as SettingsActivity,
                    PermissionChecker.imeId(requireActivity() as SettingsActivity)
                )

                // When both checks pass there is nothing left to set up, so the row is removed for
                // good; otherwise the listener is told whether enabling is still needed.
                if (isImeEnabled && isImeDefault) {
                    preference.parent?.removePreference(preference)
                } else {
                    preference.onPreferenceClickListener = ImeToggleListener(isImeEnabled, this)
                }
            }
            findPreference<Preference>("set_as_default_launcher")?.let { homePreference ->
                homePreference.summary = DefaultLauncherChecker.getDefaultLauncherPackage(requireActivity())?.let {
                    PackageUtils.appLabel(requireActivity().packageManager, it)
                } ?: getString(R.string.default_not_set)
                homePreference.onPreferenceClickListener = SettingsPreferenceListener(this, 13)
            }
            findPreference<PreferenceCategory>("general")?.apply {
                // A category left with no children, for example after a removal above, is hidden
                // rather than shown as an empty header.
                isVisible = preferenceCount > 0
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.launcher_settings_main)
            val preference = findPreference<Preference>("pref_set_as_default")
            if (preference != null) {
                // The summary from XML is used as a format string, with the app name filling its
                // placeholder.
                preference.summary = String.format(
                    preference.summary.toString(),
                    getString(R.string.app_name)
                )
                // Shown only while the home role is available but this app is not the default home.
                preference.isVisible = (homeRoleHelper.value as HomeRoleHelper).isHomeRoleAvailable() &&
                    !(homeRoleHelper.value as HomeRoleHelper).isDefaultHome()
                preference.onPreferenceClickListener =
                    SettingsPreferenceListener(this@LauncherSettingsFragment, 12)
            }
            findPreference<Preference>("hidden_apps")
                ?.setOnPreferenceClickListener(SettingsPreferenceListener(this, 1))
            findPreference<SwitchPreference>("notifications_current_conditions_enabled")
                ?.setOnPreferenceChangeListener(onNotificationsChangeListener)
            findPreference<SwitchPreference>("notifications_search_bar_enabled")
                ?.setOnPreferenceChangeListener(onNotificationsChangeListener)
            // Visible only on Android 13 (API 33) and later.
            findPreference<Preference>("theme_use_monochrome_icons")
                ?.setVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            val mruPref = findPreference<MaterialListPreference>("workspace_mru_mode")
            // The long-press action is attached only when the recently-used permission is already
            // held.
            if (mruPref != null && PermissionChecker.hasMruPermission(requireActivity())) {
                mruPref.longPressListener = PreferenceLongClickListener(this, 4)
            }
            findPreference<SeekBarPreference>("workspace_widget_transparency")?.let { transparencyPref ->
                transparencyPref.onPreferenceChangeListener =
                    WidgetTransparencyListener(requireActivity(), transparencyPref)
            }
            val badgesPref = findPreference<SwitchPreferenceCompat>("hotseat_badges_enabled")
            if (badgesPref != null) {
                // Example: a stored true with notification access revoked shows the switch as off.
                badgesPref.isChecked = workspacePreferences().get("hotseat_badges_enabled", false) &&
                    NotificationAccessChecker.isGranted(requireActivity())
                badgesPref.onPreferenceChangeListener = HotseatBadgesChangeListener(this, badgesPref)
            }
            // Runs after the XML is loaded, because it looks up and may remove rows that exist
            // only after inflation.
            refreshDefaultSettings()
            findPreference<Preference>("open_source_software")
                ?.setOnPreferenceClickListener(SettingsPreferenceListener(this, 0))
            findPreference<Preference>("terms_of_service")
                ?.setOnPreferenceClickListener(onPolicyClickListener)
            findPreference<Preference>("privacy_policy")
                ?.setOnPreferenceClickListener(onPolicyClickListener)
            findPreference<Preference>("feedback_suggestions")
                ?.setOnPreferenceClickListener(onFeedbackClickListener)
            findPreference<Preference>("faq")
                ?.setOnPreferenceClickListener(onFaqClickListener)
        }

        override fun onPause() {
            super.onPause()
            // Paired with the register in onResume, so this fragment hears changes only while it
            // is resumed.
            preferenceManager?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onResume() {
            super.onResume()
            preferenceManager?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
            // The intent is checked before and after the lookup; a missing activity intent or
            // missing extra returns early.
            val intent = requireActivity().intent ?: return
            val stringExtra = intent.getStringExtra("highlight_preference") ?: return
            val booleanExtra = requireActivity().intent.getBooleanExtra("show_dialog", false)
            val recyclerView = view?.findViewById<RecyclerView>(R.id.recycler_view)
            if (recyclerView != null) {
                val adapter = recyclerView.adapter as? PreferenceGroupAdapter
                if (adapter != null) {
                    var pair: Pair<Int, Preference>? = null
                    // Linear scan of the adapter for the first preference whose key matches the
                    // extra; no match means no scroll or highlight.
                    for (i in 0 until adapter.itemCount) {
                        val preference = adapter.getItem(i)
                        if (preference != null && preference.key == stringExtra) {
                            pair = i to preference
                            break
                        }
                    }
                    if (pair != null) {
                        val (position, preference) = pair
                        recyclerView.scrollToPosition(position)
                        // The highlight waits for the next layout pass, because the scrolled-to
                        // row has no view until then.
                        recyclerView.addOnLayoutChangeListener(
                            HighlightLayoutListener(recyclerView, position, this, preference, booleanExtra)
                        )
                    }
                }
            }
            // Removing the extra stops a later resume from highlighting again; it is skipped only
            // by the early returns above.
            requireActivity().intent.removeExtra("highlight_preference")
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Reacts only when the recently-used mode is set to something other than DISABLED,
            // with MOST_RECENTLY_USED as the default when unset.
            if (key == "workspace_mru_mode" && workspacePreferences().readMruMode(MruMode.MOST_RECENTLY_USED) != MruMode.DISABLED) {
                if (UsageStatsPermission.getInstance(requireActivity()).isGranted()) {
                    return
                }
                // runCatching covers the request call and starting the coroutine; an exception
                // thrown later inside the coroutine body is not routed to onFailure.
                runCatching {
                    UsageStatsPermission.getInstance(requireActivity()).request()
                    // Poll until usage access is granted, then relaunch the activity.
                    this@LauncherSettingsFragment.lifecycleScope.launch(Dispatchers.IO) {
                        waitingForUsageStats = true
                        while (waitingForUsageStats) {
                            Timber.d("monitorUsageStatsPermissionChanged: waiting for usage stats")
                            // Checks every 750 ms. The loop ends when access is granted, which
                            // relaunches the activity, or when waitingForUsageStats is cleared.
                            delay(750L)
                            if (UsageStatsPermission.getInstance(requireActivity()).isGranted()) {
                                waitingForUsageStats = false
                                ActivityNavigator.relaunch(requireActivity()::class, requireActivity())
                                return@launch
                            }
                        }
                        val granted = UsageStatsPermission.getInstance(requireActivity()).isGranted()
                        Timber.d("monitorUsageStatsPermissionChanged: usage stats granted = $granted")
                        val event = if (granted) "permission_granted" else "permission_denied"
                        // substringAfterLast('.') reduces the permission name to
                        // "PACKAGE_USAGE_STATS" for the event's "permission" parameter.
                        Analytics.logger.trackEvent(event, linkedMapOf(("permission" to "android.permission.PACKAGE_USAGE_STATS".substringAfterLast('.'))))
                    }
                }.onFailure { t ->
                    Timber.e(t, "onSharedPreferenceChanged: failed to request usage stats permission")
                    AnalyticsLogger.logException(RuntimeException("failed to request usage stats permission", t))
                    // The same not-found toast is used whenever the permission request cannot be
                    // started.
                    PermissionChecker.showToast(requireActivity(), R.string.toast_activity_not_found)
                }
            }
        }
    }

    companion object {
        const val NONE_INDEX = 0

        @JvmStatic
        fun copyToClipboard(activity: SettingsActivity, label: String, text: String) {
            // Any failure, such as the clipboard service being unavailable, is swallowed, and then
            // no toast is shown.
            runCatching {
                (activity.getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(label, text))
                activity.toast?.cancel()
                activity.toast = PermissionChecker.showToast(activity, "Copied to clipboard")
            }
        }

        @JvmStatic
        fun shareText(activity: SettingsActivity, str: String) {
            // Opens a chooser for a plain SEND intent carrying the text; startActivitySafely's
            // result is not checked, so a failed launch is silent here.
            PermissionChecker.startActivitySafely(
                activity,
                Intent.createChooser(Intent("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", str), activity.getString(R.string.share_with))
            )
        }
    }
}
