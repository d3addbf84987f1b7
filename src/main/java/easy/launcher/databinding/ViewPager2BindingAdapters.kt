/*
 * Data-binding adapter that picks a ViewPager2 page transformer by a string name. Several names
 * share a transformer class and differ only in the integer passed to it; "tablet" and
 * "clock_spin_ccw" use classes that take no argument.
 */
package easy.launcher.databinding

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import easy.launcher.BackDrawPageTransformer
import easy.launcher.CounterClockSpinPageTransformer
import easy.launcher.FidgetStackPageTransformer
import easy.launcher.IndexedPageTransformer
import easy.launcher.RotationPageTransformer
import easy.launcher.ScalePageTransformer
import easy.launcher.SlidePageTransformer
import easy.launcher.SpinnerPageTransformer
import easy.launcher.TabletPageTransformer

object ViewPager2BindingAdapters {

    @JvmStatic
    @BindingAdapter("pageTransformer")
    fun ViewPager2.bindPageTransformer(name: String) {
        // Each call installs a new transformer instance. An unknown name matches no branch, so the
        // transformer already set stays in place.
        when (name) {
            "back_draw" -> setPageTransformer(BackDrawPageTransformer(29))
            "depth" -> setPageTransformer(ScalePageTransformer(0))
            "pop" -> setPageTransformer(ScalePageTransformer(1))
            "tablet" -> setPageTransformer(TabletPageTransformer())
            "fan" -> setPageTransformer(IndexedPageTransformer(29))
            "accordion" -> setPageTransformer(IndexedPageTransformer(28))
            "spinner" -> setPageTransformer(SpinnerPageTransformer(0))
            "gate" -> setPageTransformer(SlidePageTransformer(0))
            "toss" -> setPageTransformer(SlidePageTransformer(1))
            "fidget_spin" -> setPageTransformer(FidgetStackPageTransformer(0))
            "stack" -> setPageTransformer(FidgetStackPageTransformer(1))
            "clock_spin" -> setPageTransformer(RotationPageTransformer(0))
            "clock_spin_ccw" -> setPageTransformer(CounterClockSpinPageTransformer())
            "hinge" -> setPageTransformer(RotationPageTransformer(1))
        }
    }
}
