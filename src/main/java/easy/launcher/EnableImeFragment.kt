/*
 * Runs the welcome wizard page that walks the user through two keyboard setup steps, shown as a
 * list that is submitted in onCreate. The step at position 0 opens the system input method
 * settings, and the step at position 1 opens the input method picker and sets imeSwitched. When
 * the window regains focus, the list is rebound. If the picker was opened and this IME is now both
 * enabled and current, the wizard moves to the next page.
 */
package easy.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvolia.core.analytics.Analytics
import easy.launcher.welcome.WelcomeWizardActivity

class EnableImeFragment : WelcomePageFragment<WelcomePageStepsListBinding>(), SetupStepListener {

    /**
     * Lazy because requireContext throws until the fragment is attached, so the manager is
     * resolved on first use.
     */
    private val inputMethodManagerLazy = lazy { requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    val inputMethodManager by inputMethodManagerLazy
    /**
     * Message 0 is queued 200 ms after the settings screen opens, and onResume drops any copy
     * still pending.
     */
    private val handlerLazy = lazy { SettingsPollingHandler(this) }
    private val handler by handlerLazy
    private val stepsAdapter = ChooserCallbackHolder<SetupStep>(this, 9)

    override fun getTitleRes(): Int = R.string.welcome_page_enable_ime_title
    override fun getSubtitleRes(): Int = R.string.welcome_page_enable_ime_subtitle

    /**
     * Stores the binding as a side effect so that refreshStepList can reach its root view.
     */
    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): WelcomePageStepsListBinding {
        return WelcomePageStepsListBinding.inflate(inflater, layout, false)
            .also {
                it.lifecycleOwner = viewLifecycleOwner
                it.setAdapter(stepsAdapter)
                binding = it
            }
    }
    /**
     * Stays null until createBinding runs, and refreshStepList does nothing while it is null.
     */
    private var binding: WelcomePageStepsListBinding? = null
    /**
     * Only the first focus gain after the picker opens can advance the wizard, because every focus
     * gain resets this flag.
     */
    private var imeSwitched = false

    /**
     * Rebinds every step. If the root view is not attached yet, the rebind waits for the first
     * attach and the one-shot listener then removes itself.
     */
    fun refreshStepList() {
        val it = binding?.root ?: return
        if (it.isAttachedToWindow) {
            stepsAdapter.notifyItemRangeChanged(0, stepsAdapter.items.size)
        } else {
            it.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View?) {
                        it.removeOnAttachStateChangeListener(this)
                        stepsAdapter.notifyItemRangeChanged(0, stepsAdapter.items.size)
                    }

                    override fun onViewDetachedFromWindow(v: View?) {
                        it.removeOnAttachStateChangeListener(this)
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imeName = getString(R.string.easy_ime_name)

        val setupSteps = listOf<SetupStep>(
            ImeSetupStep(
                this,
                R.drawable.ic_setup_step1,
                getString(R.string.setup_step1_title, imeName),
                getString(R.string.setup_step1_action),
                getString(R.string.setup_step1_instruction, imeName),
                1
            ),
            ImeSetupStep(
                this,
                R.drawable.ic_setup_step2,
                getString(R.string.setup_step2_title, imeName),
                getString(R.string.setup_step2_action),
                getString(R.string.setup_step2_instruction, imeName),
                0
            )
        )
        stepsAdapter.submitList(setupSteps)
    }

    override fun onResume() {
        super.onResume()
        handler.removeMessages(0)
        refreshStepList()
    }

    override fun onPause() {
        super.onPause()
        CompatUtils.invalidateKeyboard(requireActivity())
    }

    override fun onActionClick(item: SetupStep, position: Int) {
        Analytics.logger.trackEventWith("enable_ime") {
            put("position", position.toString())
        }
        // Any other position only logs the event.
        when(position) {
            0 -> {
                startActivity(
                    Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                        .addCategory(Intent.CATEGORY_DEFAULT)
                )
                handler.sendMessageDelayed(handler.obtainMessage(0), 200L)
            }
            1 -> {
                inputMethodManager.showInputMethodPicker()
                // The picker's result is not returned here, so it is checked when the window
                // regains focus.
                imeSwitched = true
            }
        }
    }

    /**
     * Logged as a "tap" with target "more_info", followed by a dialog with the step's title and
     * description whose OK button only dismisses it.
     */
    override fun onMoreInfoClick(item: SetupStep, position: Int) {
        Analytics.logger.trackEventWith("tap") {
            put("target", "more_info")
            put("position", position.toString())
        }
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(item.title)
            .setMessage(item.description)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create().show()
    }

    /**
     * Losing focus does nothing and leaves imeSwitched as it is.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            refreshStepList()
            if (imeSwitched &&
                UncachedInputMethodManagerUtils.isThisImeEnabled(requireActivity(), inputMethodManager) &&
                UncachedInputMethodManagerUtils.isThisImeCurrent(requireActivity(), inputMethodManager)) {
                (getWizardActivity() as WelcomeWizardActivity).advanceToNextPage()
            }
            // Reset whether or not the wizard advanced.
            imeSwitched = false
        }
    }
}
