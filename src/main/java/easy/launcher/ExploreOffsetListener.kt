package easy.launcher

import android.app.Activity
import com.google.android.material.appbar.AppBarLayout

/** Fades the offers list's explore header out as its app bar collapses. */
class ExploreOffsetListener(private val binding: CpaOffersBinding, @Suppress("unused") private val activity: Activity) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        binding.exploreHeader.alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
    }
}
