/*
 * Runs the first-launch welcome wizard. onCreate skips straight to Launcher once welcome_complete
 * is set. Otherwise it builds the page list for the welcome_variant user property, wires up the
 * pager, buttons and analytics, and registers a close-system-dialogs receiver. Pages move forward
 * through advanceToNextPage, which posts AdvancePageRunnable to the main looper, and back through
 * onBackPressed. finishWelcomeAndLaunch ends the wizard: if an app-open ad is loaded or loading,
 * it shows the ad and sets finishOnResume, so onResume calls it again; otherwise it logs
 * completion, sets welcome_complete and starts Launcher plus any resolvable deep link.
 */
package easy.launcher.welcome

import easy.launcher.AnalyticsLogger
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.ralvolia.core.ads.appopen.AppOpenAdManager
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.theme.ThemeAttrs
import easy.launcher.isDebugBuild
import easy.launcher.ActivityNavigator
import easy.launcher.MultiCallback
import easy.launcher.BackgroundDrawableFactory
import easy.launcher.BaseActivity
import easy.launcher.CallbackRegistry
import easy.launcher.DeepLinkResolver
import easy.launcher.DefaultLauncherChecker
import easy.launcher.HomePressedReceiver
import easy.launcher.HomeRoleHelper
import easy.launcher.ImageViewClickListener
import easy.launcher.IndicatorAttacher
import easy.launcher.workspacePreferences
import easy.launcher.Launcher
import easy.launcher.LazyInitializers
import easy.launcher.ReceiverUnregisterObserver
import easy.launcher.Refreshable
import easy.launcher.R
import easy.launcher.dpToPx
import easy.launcher.WelcomePage
import easy.launcher.WelcomePageChangeListener
import easy.launcher.WelcomePageFragment
import easy.launcher.WelcomePageHost
import easy.launcher.WelcomePagerAdapter
import easy.launcher.WelcomeWizardBinding
import easy.launcher.WelcomeWizardHost
import easy.launcher.role.HomeRoleReminder
import timber.log.Timber

class WelcomeWizardActivity : BaseActivity(), WelcomeWizardHost, WelcomePageHost, Refreshable {

    /**
     * Posting through the main looper runs page advances on the UI thread after the calling code
     * has returned.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val roleRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallback(this, 29) as ActivityResultCallback<ActivityResult>
    )
    /**
     * Created on first access under a lock; onCreate touches it only when this app is already the
     * default home.
     */
    val homeRoleHelper: HomeRoleHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializers(this, 5))

    /**
     * Set once in onCreate in display order; the pager adapter is built from this array.
     */
    var pages: Array<WelcomePage> = emptyArray()
    var pagerAdapter: WelcomePagerAdapter? = null
    /**
     * Null until the layout is inflated, and it stays null when onCreate returns early for a
     * completed welcome, so every access goes through safe calls.
     */
    var binding: WelcomeWizardBinding? = null
    /**
     * Set when an ad is shown on the way out; the Launcher intent then carries prompt_review =
     * false.
     */
    private var appOpenAdShown = false
    /**
     * Read and cleared by the next onResume, which then completes the wizard.
     */
    private var finishOnResume = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate: ")

        // A completed wizard is never rebuilt: Launcher starts and this activity finishes before
        // any view or page exists.
        val launchCompleted = workspacePreferences()
            .get("welcome_complete", false)
        if (launchCompleted) {
            ActivityNavigator.start(Launcher::class, this)
            finish()
            return
        }

        // True when the current default home package is this app; the home-role page is then left
        // out, and the set-as-default event may be logged below.
        val justSelected = DefaultLauncherChecker.getDefaultLauncherPackage(this) == packageName
        val analytics = AnalyticsLogger.getAnalytics()
        var variant = analytics.getUserProperty("welcome_variant", null)
        // A user with no stored value gets "variant" stored, so a first run always takes the
        // variant branch.
        if (variant == null) {
            AnalyticsLogger.getAnalytics().setUserProperty("welcome_variant", "variant")
            variant = "variant"
        }
        Timber.d("onCreate: welcome_variant = $variant")

        val pages = ArrayList<WelcomePage>()

        // Example: on API 33+ with the app not yet default home, the page types are 4, 6, 5, 7, 2,
        // giving five pages; below API 33 type 6 is dropped, giving four.
        if (variant == "variant") {

            if (!justSelected) {
                pages.add(WelcomePage(4)) // home role
            }

            // From API 33 notification posting needs a runtime permission, so the page exists only
            // there.
            if (Build.VERSION.SDK_INT >= 33) {
                pages.add(WelcomePage(6)) // notification
            }
            pages.add(WelcomePage(5)) // location
            pages.add(WelcomePage(7)) // usage stats
            pages.add(WelcomePage(2)) // final
        } else {

            // Any other stored variant gets at most three pages: home role (3) when needed, then
            // types 0 and 1, with no final page.
            if (!justSelected) {
                pages.add(WelcomePage(3)) // home role
            }
            pages.add(WelcomePage(0)) // app permissions
            pages.add(WelcomePage(1)) // enable IME
        }
        this.pages = pages.toTypedArray()

        // Built before the binding block, which assigns it to the pager.
        pagerAdapter = WelcomePagerAdapter(supportFragmentManager, this.pages)

        if (!AnalyticsLogger.getAnalytics().preferences.getBoolean("welcome_started", false)) {
            val deepLink = DeepLinkResolver.getDeepLink(this)
            val params = LinkedHashMap<String, Any>()
            if (deepLink != null) {
                params["uri"] = deepLink.toString().substringAfter("://")
            }
            AnalyticsLogger.getAnalytics().logEventOnce("welcome_started", params)
        }

        if (justSelected) {
            // The value is a stored string; toBoolean is true only for "true" in any letter case.
            // So the event fires when the value is null, "false" or anything else.
            val lastState = homeRoleHelper.context.workspacePreferences()
                .get("sad.last_state", null as String?)
            if (lastState?.toBoolean() != true) {
                val setAsDefaultAnalytics = AnalyticsLogger.getAnalytics()
                val params = LinkedHashMap<String, Any?>()
                params["screen_name"] = ActivityNavigator.getScreenName(this)
                setAsDefaultAnalytics.logEvent("launcher_set_as_default", params)
                val adjustEventToken = getString(R.string.adjust_event_launcher_set_as_default)
                // A tracking failure is logged and swallowed, so the wizard still builds its
                // views.
                runCatching {
                    Adjust.trackEvent(AdjustEvent(adjustEventToken))
                }.exceptionOrNull()?.let { error ->
                    Timber.e(error, "trackEvent: failed to track event")
                }
            }
        }

        // The layout is set as content first; the rest of the block configures the binding with
        // this activity as its lifecycle owner.
        binding = WelcomeWizardBinding.inflate(layoutInflater).also { setContentView(it.root) }.apply {
            lifecycleOwner = this@WelcomeWizardActivity

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            ImageViewClickListener(this@WelcomeWizardActivity, 28).let {
                backButton.setOnClickListener(it)
            }
            SkipClickListener(this@WelcomeWizardActivity).let {
                skipButton.apply {
                    setOnClickListener(it)
                    visibility = View.GONE
                }
            }
            // Next does not move the pager itself; it calls advance() on the current page's
            // fragment.
            nextButton.setOnClickListener { viewPager.getPageFragment()?.advance() }

            container.background = BackgroundDrawableFactory.create(
                this@WelcomeWizardActivity,
                ColorStateList.valueOf(
                    ThemeAttrs.getColorSurface(this@WelcomeWizardActivity)
                )
            )

            viewPager.run {
                // Gap between pages: 16 dp converted to pixels.
                pageMargin = dpToPx(16)
                addOnPageChangeListener(WelcomePageChangeListener(this@apply, this@WelcomeWizardActivity))
                adapter = pagerAdapter
            }
            dotsIndicator.run {
                IndicatorAttacher(1).attach(this, viewPager)
            }
        }
        // ViewPager reports no page selection for the initial item, so the first page's analytics
        // and onPageShown are issued by hand.
        this.pages.firstOrNull()?.let { page ->
            trackPageSelected(int = 0, page = page)
            binding?.viewPager?.getPageFragment()?.onPageShown()
        }

        // Brings the wizard back when the system dialogs are closed (e.g. home pressed)
        val callbacks = CallbackRegistry(2)
        // Exported so the system's close-system-dialogs broadcast can reach it;
        // ReceiverUnregisterObserver ties it to this activity's lifecycle.
        HomePressedReceiver(callbacks).let { receiver ->
            ContextCompat.registerReceiver(
                this,
                receiver,
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                ContextCompat.RECEIVER_EXPORTED
            )
            lifecycle.addObserver(
                ReceiverUnregisterObserver(this@WelcomeWizardActivity, receiver)
            )
        }
        // This activity is added to the same registry that was handed to the receiver.
        callbacks.listeners.add(this)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: finishOnResume = $finishOnResume")
        // Coming back after an ad, the ad is destroyed and cleared first, so the next
        // finishWelcomeAndLaunch sees no loaded or loading ad and completes the wizard instead of
        // showing it again.
        if (finishOnResume) {
            finishOnResume = false
            Timber.d("destroyAppOpenAd: ")
            val adManager = AppOpenAdManager.getInstance()
            adManager.currentAd?.destroy()
            adManager.currentAd = null
            finishWelcomeAndLaunch()
        } else {
            Timber.d("loadAppOpenAd: ")
            // For non-premium users, an app-open ad is preloaded only when none is loaded or
            // loading, so repeated resumes don't start extra loads.
            if (!AnalyticsLogger.getAnalytics().isPremium(this)) {
                val adManager = AppOpenAdManager.getInstance()
                if (adManager.currentAd?.isLoaded() != true && adManager.currentAd?.isLoading != true) {
                    AppOpenAdManager.getInstance().load(
                        application,
                        getString(R.string.admob_app_open_welcome),
                        ActivityNavigator.getScreenName(this),
                        null
                    )
                }
            }
        }
    }

    override fun onWindowFocusChanged(isFocused: Boolean) {
        super.onWindowFocusChanged(isFocused)
        // The current page fragment receives every window focus change.
        binding?.viewPager?.getPageFragment()?.onWindowFocusChanged(isFocused)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing wizard instance to the front and removes
     * activities above it, rather than stacking a new copy.
     */
    override fun refresh() {
        Timber.d("invokeSetupWizard: ")
        startActivity(
            Intent(this, WelcomeWizardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        )
    }

    /** Usage access was granted in the settings screen: brings the wizard back in front. */
    fun onUsageAccessGranted() = refresh()

    fun advanceToNextPage() {
        Timber.d("advanceToNextPage: ")
        // AdvancePageRunnable reads the pager position when it runs, not when it is posted.
        mainHandler.post(AdvancePageRunnable(this))
    }

    override fun onBackPressed() {
        // Back does nothing until a page fragment exists. Otherwise it goes back one page; on the
        // first page only debug builds leave for WelcomeActivity, and release builds ignore it.
        val pager = binding?.viewPager ?: return
        if (pager.getPageFragment() == null) return
        binding?.viewPager?.getPageFragment()
        val position = binding?.viewPager?.currentItem ?: 0
        if (position > 0) binding?.viewPager?.setCurrentItem(position - 1)
        else if (isDebugBuild) {
            ActivityNavigator.start(WelcomeActivity::class, this)
            finish()
        }
    }

    fun finishWelcomeAndLaunch() {
        val adManager = AppOpenAdManager.getInstance()
        // An ad that is still loading also counts, so the wizard takes the ad path rather than
        // finishing now.
        val adAvailable = adManager.currentAd?.isLoaded() == true ||
                adManager.currentAd?.isLoading == true
        if (adAvailable) {
            finishOnResume = true
            appOpenAdShown = true
            // The wizard finishes from onResume once the ad is closed
            val onDismissed = {}
            val currentAd = AppOpenAdManager.getInstance().currentAd
            if (currentAd != null) {
                currentAd.show(this, onDismissed)
            } else {
                onDismissed()
            }
            // Returns without finishing; onResume re-enters this method after seeing
            // finishOnResume.
            return
        }

        val deepLink: Uri? = DeepLinkResolver.getDeepLink(this@WelcomeWizardActivity)
        val analytics = AnalyticsLogger.getAnalytics()

        val completedParams = LinkedHashMap<String, Any?>()
        completedParams["date"] = System.currentTimeMillis()
        if (deepLink != null) {
            completedParams["uri"] = deepLink.toString().substringAfter("://")
        }
        analytics.logEvent("welcome_completed", completedParams)

        // Persisting the flag makes the next onCreate go straight to Launcher.
        workspacePreferences()
            .put("welcome_complete", true)
        // A reminder to make the app the default home follows the wizard (HomeRoleReminderWorker).
        HomeRoleReminder.schedule(this)

        // Launcher is always first; a resolved deep-link target is appended. With startActivities,
        // e.g. [Launcher, deep link], the deep link ends up on top with Launcher beneath it.
        val nextIntents = mutableListOf<Intent>()
        nextIntents.add(
            Intent(this, Launcher::class.java)
                .setData(null)
                .putExtras(
                    Bundle().apply {
                        // True only when no app-open ad was shown during this run.
                        putBoolean("prompt_review", !appOpenAdShown)
                    }
                )
        )

        if (deepLink != null) {
            val message = "deeplink: $deepLink"
            for (logger in AnalyticsLogger.getListeners()) {
                logger.log(message)
            }
            runCatching {
                // The deep link is limited to this package and resolved to an explicit component.
                // If nothing matches, the thrown exception is logged and reported, and Launcher
                // still starts alone.
                val deepLinkIntent = Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .setData(deepLink)
                    .setPackage(packageName)
                deepLinkIntent.resolveActivity(packageManager)
                    ?.let(deepLinkIntent::setComponent)
                    ?: throw IllegalStateException(
                        "No activity found for deeplink: $deepLink"
                    )
            }.onSuccess { intent ->
                intent.putExtra("start_from", ActivityNavigator.getScreenName(this))
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                nextIntents.add(intent)
            }.onFailure { error ->
                Timber.e(error, "Failed to create deeplink intent")
                AnalyticsLogger.logException(
                    IllegalStateException("Failed to create deeplink intent", error)
                )
            }
        }

        if (nextIntents.isEmpty()) {
            error("No intents added to TaskStackBuilder; cannot startActivities")
        }

        val intentArray = nextIntents.toTypedArray()
        // Copying the first intent and adding NEW_TASK, CLEAR_TASK and TASK_ON_HOME starts the
        // stack in a fresh task above home, replacing the wizard's task.
        intentArray[0] = Intent(intentArray[0])
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )

        // If startActivities reports failure, only the last intent is started in a new task: the
        // deep link when present, otherwise Launcher.
        if (!ContextCompat.startActivities(this, intentArray, null)) {
            val fallbackIntent = Intent(intentArray[intentArray.size - 1])
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(fallbackIntent)
        }
        // This runs after either start path, so the wizard never stays behind the launched stack.
        finish()
    }

    companion object {

        /**
         * Looks up the adapter's item at the current position; with no adapter, or an item that
         * isn't a WelcomePageFragment, the result is null.
         */
        fun ViewPager.getPageFragment(): WelcomePageFragment<*>? {
            return adapter
                ?.instantiateItem(this, currentItem)
                as? WelcomePageFragment<*>
        }

        fun trackPageSelected(int: Int, page: WelcomePage?) {
            val analytics = AnalyticsLogger.getAnalytics()
            val params = LinkedHashMap<String, Any?>()
            params["date"] = System.currentTimeMillis()
            params["position"] = int.toLong()
            // Maps the page type to a screen name. Both 3 and 4 map to home_role, any unlisted
            // type such as 7 falls to usage_stats, and a null page logs an empty screen_name.
            val screenName = when (page?.type) {
                null -> null
                0 -> "app_permissions"
                1 -> "enable_ime"
                2 -> "final"
                3, 4 -> "home_role"
                5 -> "location"
                6 -> "notification"
                else -> "usage_stats"
            }
            params["screen_name"] = screenName ?: ""
            analytics.logEvent("welcome_page_selected", params)
        }
    }
}
