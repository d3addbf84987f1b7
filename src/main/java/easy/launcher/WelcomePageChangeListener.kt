package easy.launcher

import android.view.View
import androidx.viewpager.widget.ViewPager
import easy.launcher.welcome.WelcomeWizardActivity
import easy.launcher.welcome.WelcomeWizardActivity.Companion.getPageFragment

/** Tracks each page change and tells the new page that it is shown. */
class WelcomePageChangeListener(
    private val binding: WelcomeWizardBinding,
    private val activity: WelcomeWizardActivity,
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        WelcomeWizardActivity.trackPageSelected(position, activity.pages.getOrNull(position))
        binding.backButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.viewPager.getPageFragment()?.onPageShown()
    }
}
