package easy.launcher

import androidx.fragment.app.Fragment

/** Spaces the explore screen's rows: [space] at the sides, [halfSpace] above and below each row. */
class ExploreItemDecoration(val fragment: Fragment, space: Int, halfSpace: Int) :
    SpacingDecoration(space, halfSpace, space, halfSpace) {
    override fun appliesTo(position: Int): Boolean = true
}
