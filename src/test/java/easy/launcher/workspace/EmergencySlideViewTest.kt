/*
 * A Robolectric test that lays out an EmergencySlideView 1000 px wide and feeds it synthetic down,
 * move and up touches. A local counter tallies the slide callback. A release halfway must not fire
 * it, while reaching the right edge fires it each time, including a second slide in a row.
 */
package easy.launcher.workspace

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import easy.launcher.EmergencySlideView
import easy.launcher.R
import easy.launcher.SlideCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The emergency slider calls back only when its knob is slid all the way to the end. */
@RunWith(RobolectricTestRunner::class)
class EmergencySlideViewTest {
    @Test
    fun slidingToTheEndFiresTheCallbackLettingGoBeforeDoesNot() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Launcher)
        val view = EmergencySlideView(context)
        var slides = 0
        view.slideCallback = SlideCallback { slides++ }
        // Exactly 1000 px wide with an unspecified height, so the view picks its own height;
        // layout then gives the slider its position.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1000, view.measuredHeight)
        val slider = view.slider
        // Touches run along the vertical centre of the slider so they land on its row.
        val y = slider.top + slider.height / 2f

        fun slide(toX: Float) {
            val time = SystemClock.uptimeMillis()
            // Each slide presses at x 20, moves to toX and lifts there, all with the same
            // timestamp.
            listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            }
        }

        // Halfway across, 500 of 1000, then released: no callback.
        slide(500f)
        assertEquals(0, slides)
        slide(1000f)
        assertEquals(1, slides)
        // The slider is ready again for the next slide.
        slide(1000f)
        assertEquals(2, slides)
    }
}

