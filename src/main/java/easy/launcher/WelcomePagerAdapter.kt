/*
 * Builds a new fragment for a wizard page on demand, choosing its class by the page's type. The
 * type is stored in the fragment's arguments so that WelcomePageFragment.pageType can read it
 * back.
 */
package easy.launcher

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Makes the fragment of each wizard page, by the page's type. Only the shown page is resumed. */
class WelcomePagerAdapter(
    fragmentManager: FragmentManager,
    private val pages: Array<WelcomePage>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment {
        val type = pages[position].type
        // Types 0, 5, 6 and 7, and any unknown value, fall through to PermissionsStepFragment.
        // Types 3 and 4 share HomeRoleStepFragment.
        val fragment = when (type) {
            1 -> EnableImeFragment()
            2 -> FinalPageFragment()
            3, 4 -> HomeRoleStepFragment()
            else -> PermissionsStepFragment()
        }
        fragment.arguments = Bundle().apply { putInt(WelcomePageFragment.ARG_PAGE_TYPE, type) }
        return fragment
    }
}
