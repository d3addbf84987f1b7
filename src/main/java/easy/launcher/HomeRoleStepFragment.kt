/*
 * Welcome-wizard page with one step that requests the home role through an activity-result
 * launcher. Both advance() and a step click launch that request while the app is not default and
 * the role is available. They differ in how the page moves on: advance() asks at most once and
 * lets onResume advance, while a click leaves that to the result callback. Launch failures are
 * logged.
 */
package easy.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.welcome.WelcomeWizardActivity
import com.ralvolia.core.analytics.Analytics

class HomeRoleStepFragment : WelcomePageFragment<WelcomePageStepsListBinding>(), StepClickListener {

    /**
     * The page advances when the result comes back, whatever the result was; after the request
     * that advance() makes, onResume advances it instead.
     */
    val roleRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (!pendingResume) {
            (activity as WelcomeWizardActivity).advanceToNextPage()
        }
    }

    val roleHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeRoleHelper(requireContext())
    }

    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): WelcomePageStepsListBinding {
        return WelcomePageStepsListBinding.inflate(inflater, layout, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setAdapter(stepAdapter)
        }
    }

    /**
     * This is set by the first request from advance(), so any later advance() moves on directly
     * without asking.
     */
    var dialogAsked = false

    override fun advance() {
        if (!dialogAsked && !DefaultLauncherChecker.isDefault(requireActivity()) && !roleHelper.isDefaultHome() && roleHelper.isHomeRoleAvailable()) {
            dialogAsked = true
            // This makes onResume, not the result callback, advance the page once the request
            // returns.
            pendingResume = true
            runCatching {
                roleHelper.saveLastState()
                roleRequestLauncher.launch(roleHelper.createHomeIntent(true))
                AnalyticsLogger.logEvent("select_default_dialog_shown")
            }.onFailure {
                AnalyticsLogger.logException(it)
                pendingResume = false
                super.advance()
            }
        } else {
            super.advance()
        }
    }

    override fun onStepClick(step: WelcomeStep, position: Int) {
        // Unlike advance(), a click leaves dialogAsked and pendingResume alone, so it can ask
        // again and the result callback advances the page.
        if (!DefaultLauncherChecker.isDefault(requireActivity()) && !roleHelper.isDefaultHome() && roleHelper.isHomeRoleAvailable()) {
            runCatching {
                roleHelper.saveLastState()
                roleRequestLauncher.launch(roleHelper.createHomeIntent(true))
                AnalyticsLogger.logEvent("select_default_dialog_shown")
            }.onFailure {
                AnalyticsLogger.logException(it)
            }
        }
    }

    override fun showMoreInfo(step: WelcomeStep, position: Int) {
        // Logs a tap with target more_info and the position as a string, then shows the step's
        // title and description in a dialog whose OK button only closes it.
        val analytics = AnalyticsLogger.getAnalytics()
        val params = LinkedHashMap<String, Any>()
        params["target"] = "more_info"
        params["position"] = position.toString()
        analytics.logEvent("tap", params)
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(step.title)
            .setMessage(step.description)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create()
            .show()
    }

    private val titleRes = R.string.welcome_page_home_role_title
    override fun getTitleRes() = titleRes

    private val subtitleRes = R.string.welcome_page_home_role_subtitle
    override fun getSubtitleRes() = subtitleRes

    val stepAdapter = ChooserCallbackHolder<WelcomeStep>(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter receives exactly one step.
        val steps = listOf(
            WelcomeStepItem(
                this,
                R.drawable.ic_outline_settings_suggest_24,
                getString(R.string.welcome_page_home_role_step_1_title),
                getString(R.string.welcome_page_home_role_step_1_subtitle),
                getString(R.string.welcome_page_home_role_step_1_description),
                2
            )
        )
        stepAdapter.submitList(steps)
    }


    var pendingResume = false

    /** Set when the user refused the home role (DelegatingCallback 12). */
    @JvmField
    var homeRoleDeclined = false

    override fun onResume() {
        super.onResume()
        // Clearing the flag first keeps a later resume from advancing the page a second time.
        if (pendingResume) {
            pendingResume = false
            (getWizardActivity() as WelcomeWizardActivity).advanceToNextPage()
        }
    }
}
