package easy.launcher.promo

import easy.launcher.AnalyticsLogger
import android.os.Bundle

import com.ralvolia.core.analytics.Analytics

import easy.launcher.BaseActivity
import easy.launcher.HomeRoleHelper
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Activity used to bring the user back to the select default app dialog
 */
class SadPromoActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    private var resumed = false
    private val defaultAppLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // At this point, the user either selected something or pressed back button
        finish()
    }
    private val defaultAppHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeRoleHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // Dismissing the notification only records the event. The activity closes before any
            // dialog is requested.
            intent?.action == "ACTION_DELETE" -> {
                AnalyticsLogger.logEvent(SadPromoHandler.EVENT_SAD_PROMO_DISMISSED)
                finish()
                return
            }

            intent?.action == "ACTION_CLICK" -> {
                AnalyticsLogger.logEvent(SadPromoHandler.EVENT_SAD_PROMO_CLICKED)
            }
        }

        defaultAppHelper.run {
            when {
                // The request only makes sense while isHomeRoleAvailable() is true and this app is not
                // yet default home. Otherwise the activity has nothing to do and closes.
                isHomeRoleAvailable() && !isDefaultHome() -> {
                    saveLastState()
                    val intent = createHomeIntent(false)
                    defaultAppLauncher.launch(intent)
                    AnalyticsLogger.logEvent("select_default_dialog_shown")
                }

                else -> {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume follows creation. Any later resume means the user came back from the
        // launched screen, so the activity closes.
        if (resumed)
            finish()

        resumed = true
    }
}
