package easy.launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import easy.launcher.welcome.WelcomeWizardActivity

/** A step of the welcome wizard: Next moves the wizard to its following page; a reset clears the step. */
abstract class BaseFragment : Fragment() {

    fun getWizardActivity(): FragmentActivity? = activity

    open fun onNext() {
        (getWizardActivity() as WelcomeWizardActivity).advanceToNextPage()
    }

    open fun onReset() {
    }
}
