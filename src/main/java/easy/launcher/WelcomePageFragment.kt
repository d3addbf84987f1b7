package easy.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import easy.launcher.welcome.WelcomeWizardActivity

/** A page of the welcome wizard: a title, a subtitle and the page's own content below them. */
abstract class WelcomePageFragment<B : ViewDataBinding> : Fragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: FrameLayout): B

    abstract fun getTitleRes(): Int

    abstract fun getSubtitleRes(): Int

    /** The page type this fragment was made for (see WelcomePage). */
    val pageType: Int
        get() = arguments?.getInt(ARG_PAGE_TYPE, -1) ?: -1

    fun getWizardActivity(): FragmentActivity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = inflater.inflate(R.layout.welcome_page, container, false)
        page.findViewById<TextView>(R.id.page_title).setText(getTitleRes())
        page.findViewById<TextView>(R.id.page_subtitle).setText(getSubtitleRes())
        val content = page.findViewById<FrameLayout>(R.id.page_content)
        content.addView(createBinding(inflater, content).root)
        return page
    }

    /** The Next button: moves on to the following page, or finishes on the last one. */
    open fun advance() {
        (getWizardActivity() as WelcomeWizardActivity).advanceToNextPage()
    }

    open fun onPageShown() {
    }

    open fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    companion object {
        const val ARG_PAGE_TYPE = "page_type"
    }
}
