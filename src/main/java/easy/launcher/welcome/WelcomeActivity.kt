/*
 * Shows the terms screen until the user accepts it. If acceptance is already stored, the activity
 * forwards to the wizard and closes. Otherwise it binds the welcome layout, fades the content in
 * with the animation and waits for the continue click. Accepting logs an analytics event, persists
 * terms_accepted and forwards the same way, so later launches skip this screen.
 */
package easy.launcher.welcome

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.theme.ThemeAttrs
import easy.launcher.ActivityNavigator
import easy.launcher.AnimationHelper
import easy.launcher.AnimationStateListener
import easy.launcher.BackgroundDrawableFactory
import easy.launcher.BaseActivity
import easy.launcher.R
import easy.launcher.WelcomeBinding
import easy.launcher.workspacePreferences
import timber.log.Timber

class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate: ")

        // Defaults to false, so a fresh install shows the terms screen.
        val termsAccepted =
            workspacePreferences().get("terms_accepted", false)

        // Terms were already accepted, go straight to the wizard
        if (termsAccepted) {
            ActivityNavigator.start(WelcomeWizardActivity::class, this)
            finish()

        } else {

            // Consume back presses on this screen
            onBackPressedDispatcher.addCallback(this) { }

            DataBindingUtil.setContentView<WelcomeBinding>(this, R.layout.activity_welcome).apply {
                lifecycleOwner = this@WelcomeActivity
                activity = this@WelcomeActivity
                val interpolator = AccelerateDecelerateInterpolator()
                // Alpha follows the animation through the accelerate-decelerate curve: fraction
                // 0.5 gives alpha 0.5, while 0.25 gives about 0.15, easing at both ends.
                animationView.addAnimatorUpdateListener { animator ->
                    contentView.alpha = interpolator.getInterpolation(animator.animatedFraction)
                }
                AnimationHelper.bind(animationView, AnimationStateListener(animationView, this))
                contentView.background = BackgroundDrawableFactory.create(
                    this@WelcomeActivity,
                    ColorStateList.valueOf(ThemeAttrs.getColorSurface(this@WelcomeActivity))
                )

                // Makes link spans in the description text respond to taps.
                descriptionView.movementMethod = LinkMovementMethod()
            }
        }
    }

    fun onContinueClicked(view: View) {
        Analytics.logger.trackEventWith("terms_accepted") {
            put("date", System.currentTimeMillis())
        }
        // This flag makes onCreate skip straight to the wizard on later launches.
        workspacePreferences().put("terms_accepted", true)
        ActivityNavigator.start(WelcomeWizardActivity::class, this)
        // Finishing removes this screen, so going back from the wizard does not return here.
        finish()
    }
}
