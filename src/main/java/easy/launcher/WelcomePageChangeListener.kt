package easy.launcher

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
        binding.viewPager.getPageFragment()?.onPageShown()
    }
}
