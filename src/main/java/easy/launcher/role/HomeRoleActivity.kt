/*
 * Asks the user to make this app the default home app, then hands off to Launcher. onCreate goes
 * straight to Launcher when the role is unavailable or already held. Otherwise it shows the app
 * icon and label centred on the theme background, waits one second, saves state, launches the role
 * request and records the launch time. The result callback is empty, so onResume makes the
 * decision instead. A resume within 200 ms of the request launches the alternative intent, and any
 * later resume after the first one starts Launcher and finishes.
 */
package easy.launcher.role

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.ralvolia.core.analytics.Analytics
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import easy.launcher.ActivityNavigator
import easy.launcher.HomeRoleHelper
import easy.launcher.Launcher
import easy.launcher.ThemeUtils
import easy.launcher.dpToPx
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.get
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeRoleActivity : ComponentActivity() {

    /**
     * Resolved from Koin on first use rather than injected through the constructor.
     */
    private val homeRoleManager: HomeRoleHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HomeRoleHelper>()
    }

    /**
     * Wall-clock time of the request launched from onCreate. It stays 0 until then, which makes
     * the elapsed time in onResume huge on the first resume.
     */
    private var requestStartMillis: Long = 0

    /**
     * Registered as a field so registration happens before the activity starts, as the result API
     * requires. The empty callback leaves all outcome handling to onResume.
     */
    private val roleRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * False until the first onResume completes, so the initial resume, which comes before any
     * request, neither retries nor leaves for Launcher.
     */
    private var hasResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If isHomeRoleAvailable is false or isDefaultHome is true, no request is made and the user
        // goes straight to Launcher.
        if (!homeRoleManager.isHomeRoleAvailable || homeRoleManager.isDefaultHome) {
            Timber.d("onCreate: Home role is already held, starting the launcher")
            ActivityNavigator.start(Launcher::class, this)
            // Finishing keeps this screen off the back stack behind Launcher.
            finish()
            return
        }

        val rootView = FrameLayout(this)
        rootView.setBackgroundColor(ThemeUtils.getBackgroundColor(this))
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val appIcon = ImageView(this).apply {
            setImageResource(applicationInfo.icon)
        }
        content.addView(
            appIcon,
            LinearLayout.LayoutParams(
                dpToPx(72),
                dpToPx(72),
            ),
        )
        val appName = TextView(this).apply {
            setTextAppearance(R.style.TextAppearance_Material3_TitleMedium)
            // Reads colorOnPrimary from the current theme. getColor falls back to 0 (transparent)
            // if the attribute is missing, and the TypedArray is recycled immediately after.
            val typedArray = obtainStyledAttributes(
                intArrayOf(R.attr.colorOnPrimary),
            )
            val textColor = typedArray.getColor(0, 0)
            typedArray.recycle()
            setTextColor(textColor)
            text = getString(applicationInfo.labelRes)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        content.addView(
            appName,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = dpToPx(16)
            },
        )
        rootView.addView(
            content,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
        setContentView(rootView)

        lifecycleScope.launch {
            // Waits one second before the request; the rest of the block then continues on
            // lifecycleScope's main dispatcher.
            withContext(Dispatchers.IO) { delay(1000) }

            homeRoleManager.saveLastState()
            roleRequestLauncher.launch(homeRoleManager.createHomeIntent(false))
            // Stamped after launch returns. onResume cannot run between these lines because both
            // run on the main thread.
            requestStartMillis = System.currentTimeMillis()
            Timber.d("onCreate: Home role request intent started")

            val params = LinkedHashMap<String, Any?>()
            params["screen_name"] = ActivityNavigator.getScreenName(this@HomeRoleActivity)
            params["start_from"] = "notification"
            Analytics.logger.trackEvent("select_default_dialog_shown", params)
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")
        // Example: request stamped at 10,000 ms and resume at 10,150 gives 150 ≤ 200, so it
        // retries. A resume at 15,000 gives 5,000 > 200 and, with hasResumed set, goes to
        // Launcher.
        val hasFinishedIn200Millis =
            System.currentTimeMillis() - requestStartMillis <= 200
        if (hasFinishedIn200Millis) {
            // A result within 200 ms means the request failed, so open the system activity instead
            Timber.d("onResume: Home role request failed, opening system activity")
            homeRoleManager.saveLastState()
            // The retry does not restamp requestStartMillis, so the next resume after it falls
            // through to the Launcher branch.
            roleRequestLauncher.launch(homeRoleManager.createHomeIntent(true))
        } else if (hasResumed) {
            Timber.d("onResume: Home role not granted, starting the launcher")
            ActivityNavigator.start(Launcher::class, this)
            finish()
        }
        hasResumed = true
    }


}
