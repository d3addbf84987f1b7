package easy.launcher

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.AlarmClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.data.mru.MruViewModel
import easy.launcher.data.weather.WeatherConditionsViewModel
import easy.launcher.weather.WeatherMainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The home screen: the search bar, the pages (home, quick settings on its right) and the hotseat.
 */
class Launcher : BaseActivity(), HomeRoleOwner, HomeNavigator {
    lateinit var binding: LauncherBinding

    /** True while a home-role request is pending, so a resume doesn't ask again. */
    var requestingHomeRole = false

    private lateinit var homeRoleRequest: ActivityResultLauncher<Intent>

    /** Voice search: the first recognised phrase is searched (DelegatingCallback's default branch). */
    private lateinit var voiceSearchRequest: ActivityResultLauncher<Intent>

    /** The most-used apps. */
    val viewModel = viewModel<MruViewModel>()

    /** The review prompt, shown on a resume whose intent asks for it ("prompt_review"). */
    val reviewPrompt = ReviewRequest(this)

    /** The in-app update check, run on a resume that shows nothing else. */
    val updateHandler = AppUpdateHandler(this)

    /** The clock and weather header at the top of the home page. */
    lateinit var weatherClock: WeatherClockBinding

    /** The header's current conditions. */
    val weatherConditions = viewModel<WeatherConditionsViewModel>()

    /** The home screen's spotlight tour, made the first time it is shown. */
    var spotlightController: SpotlightController? = null

    /** The pages in swipe order; the home page is the one shown first. */
    lateinit var pages: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeRoleRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestingHomeRole = false
        }
        binding = LauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout holds the pages in swipe order; the pager shows them, starting at home.
        pages = (0 until binding.pageContainer.childCount).map { binding.pageContainer.getChildAt(it) }
        binding.pageContainer.removeAllViews()
        val header = layoutInflater.inflate(R.layout.weather_clock, binding.homeView, false)
        binding.homeView.addView(header, 0)
        weatherClock = WeatherClockBinding(arrayOf(header))
        weatherClock.setVariable(13, this)
        weatherConditions.value.currentWeather.observe(this) { state -> showWeather(header, state) }
        binding.tourViews = HomeTourViews(header as ConstraintLayout, binding.homeView.findViewById(R.id.mru_apps), binding.hotseat)
        binding.pager.adapter = PagesAdapter(pages)
        binding.searchBar.setOnSearchClickListener { launchSearch(it, "workspace_search", null) }
        voiceSearchRequest = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DelegatingCallback(this, 0) as ActivityResultCallback<ActivityResult>
        )
        binding.searchBar.searchVoice.setOnClickListener {
            // launch throws when no app handles the recognizer intent; then nothing happens.
            runCatching {
                voiceSearchRequest.launch(
                    Intent("android.speech.action.RECOGNIZE_SPEECH")
                        .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                )
            }.onFailure { Timber.e(it, "voice search: no recognizer") }
        }
        binding.pager.registerOnPageChangeCallback(pageSelection)
        binding.pager.setCurrentItem(pages.indexOf(binding.homeView), false)
    }

    private val pageSelection = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The page in view is shown; the others are hidden.
            pages.forEachIndexed { index, page ->
                if (page is BaseWidget) {
                    if (index == position) page.onShow() else if (page.isInView) page.onHide()
                }
            }
        }
    }

    /** A recreated pager returns to its page without onPageSelected: that page is shown here. */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        pageSelection.onPageSelected(binding.pager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        DispatchFunction(this, 27).invoke(::binding.isInitialized)
        // Back on home the conditions are loaded again, and the widgets take the transparency set.
        if (weatherConditions.value.currentWeather.value != null) weatherConditions.value.refresh()
        applyWidgetTransparency()
    }

    /** Fills the header with the place, temperature, condition line and icon of the conditions. */
    private fun showWeather(header: View, state: ResultState<DefaultImage>) {
        val weather = (state as? SuccessState)?.data ?: return
        weatherClock.setVariable(18, weather.location)
        weatherClock.tempView.text = "${weather.temp}°${weather.units}"
        header.findViewById<TextView>(R.id.weather_conditions).text = weather.condition
        header.findViewById<ImageView>(R.id.weather_icon).setImageResource(weather.icon)
    }

    /**
     * The header's cards take the widget transparency of the settings: 0 to 100 maps onto alpha
     * 255 to 0, as BindingCardView does for the home cards.
     */
    private fun applyWidgetTransparency() {
        val prefs = workspacePreferences()
        val alpha = ((1f - prefs.get("workspace_widget_transparency", prefs.transparencyDefault) / 100f) * 255f).toInt()
        listOf(weatherClock.cardView1, weatherClock.cardView2).forEach { card ->
            card.setCardBackgroundColor(ColorUtils.setAlphaComponent(card.cardBackgroundColor.defaultColor, alpha))
        }
    }

    /** The all-apps tour, the first time the list opens: its letter index, then the way back home. */
    fun showAllAppsSpotlight(container: AllAppsContainerView) {
        val controller = spotlightController ?: SpotlightController(this, binding).also { spotlightController = it }
        container.findViewById<View>(R.id.fast_scroller_view)?.let { controller.showAllAppsSpotlight(container, it) }
    }

    /** Shows the home screen's spotlight tour (SpotlightController stores that it was shown). */
    fun showLauncherSpotlight() {
        val controller = spotlightController ?: SpotlightController(this, binding).also { spotlightController = it }
        controller.showSpotlightTour { Timber.d("showLauncherSpotlight: done") }
    }

    /**
     * Asks the system to make this app the default home. Returns whether the request was made:
     * where the home role is not available nothing is asked.
     */
    fun requestHomeRole(): Boolean {
        val helper = HomeRoleHelper(this)
        if (!helper.isHomeRoleAvailable) return false
        helper.saveLastState()
        homeRoleRequest.launch(helper.createHomeIntent(false))
        return true
    }

    /** Opens search from the given view, with the query to search for, if any. */
    fun launchSearch(view: View, submitType: String, query: String?) {
        val intent = Intent().setClassName(this, "easy.launcher.search.SearchRouterActivity").apply {
            putExtra("start_from", ActivityNavigator.getScreenName(this@Launcher))
            putExtra("submit_type", submitType)
            putExtra("query", query)
            putExtra("focus_search", true)
        }
        view.context.startActivity(intent)
    }

    /**
     * Starts the app [key], tapped at [position] of [container] (-102: the most-used apps). A start
     * counts as a launch of the most-used apps.
     */
    fun onAppClicked(view: View, key: ComponentName, container: Int, position: Int) {
        Timber.d("onAppClicked: %s in %d at %d", key, container, position)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(key)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        if (view.context.startActivitySafely(intent).isSuccess) {
            viewModel.value.insertOrIncrement(key)
        }
    }

    /** Opens the system's details of the app [key], long-pressed at [position]. */
    fun onAppLongClicked(view: View, key: ComponentName, position: Int) {
        Timber.d("onAppLongClicked: %s at %d", key, position)
        view.context.startActivitySafely(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", key.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onStartClockActivity(view: View) {
        view.context.startActivitySafely(Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onStartCalendarActivity(view: View) {
        view.context.startActivitySafely(
            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onStartWeatherDetailsActivity(view: View) {
        view.context.startActivitySafely(Intent(view.context, WeatherMainActivity::class.java))
    }

    /** Leaves the side page that is open and returns to the home page. */
    fun closeOverlay(animate: Boolean) {
        binding.pager.setCurrentItem(pages.indexOf(binding.homeView), animate)
    }

    companion object {
        /** The Launcher that the context belongs to, or null when it is not one. */
        @JvmStatic
        fun getLauncher(context: Context?): Launcher? {
            var current = context
            while (current is ContextWrapper) {
                if (current is Launcher) return current
                current = current.baseContext
            }
            return null
        }
    }
}
