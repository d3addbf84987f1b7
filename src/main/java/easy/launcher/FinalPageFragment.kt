/*
 * The wizard's closing page gives its title and subtitle strings and inflates the steps-list
 * layout without attaching it to the container it is given.
 */
package easy.launcher

import android.view.LayoutInflater
import android.widget.FrameLayout

/** The wizard's last page: its Next button finishes the wizard. */
class FinalPageFragment : WelcomePageFragment<WelcomePageStepsListBinding>() {

    override fun getTitleRes(): Int = R.string.welcome_page_final_title

    override fun getSubtitleRes(): Int = R.string.welcome_page_final_subtitle

    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): WelcomePageStepsListBinding =
        WelcomePageStepsListBinding.inflate(inflater, container, false)
}
