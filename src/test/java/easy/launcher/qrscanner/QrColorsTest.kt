/*
 * Checks that a foreground colour picked on the colour bars of the text form ends up in the saved
 * code. The test taps the bars, saves, waits for ScannerResultActivity to be started and then for
 * its barcode to load. It then compares the stored colours and the bitmap's pixels with the
 * choice. Both waits poll up to 50 times, sleeping 100 ms and idling the main looper each time,
 * because saving and loading finish off the test thread.
 */
package easy.launcher.qrscanner

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import easy.launcher.AppStart
import easy.launcher.BarcodeType
import easy.launcher.QrCreateTextFragment
import easy.launcher.R
import easy.launcher.qrscanner.view.ColorBarsViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrColorsTest {
    /**
     * Taps at the given fraction of the view's width, halfway down; a fraction of 0.5 taps the
     * centre.
     */
    private fun tap(view: View, fraction: Float) {
        val time = SystemClock.uptimeMillis()
        val x = view.width * fraction
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
    }

    @Test
    fun chosenCodeColourReachesTheCreatedCode() {
        AppStart.startProviders()
        val create = Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent().putExtra("type", BarcodeType.TEXT)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = create.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateTextFragment
        form.binding.etInput.text = "hello"

        // The code colour: a hue on the first bar, then the middle of the shade bar, which is that hue.
        val bars = create.findViewById<ColorBarsViewGroup>(R.id.foreground_bars).binding
        // The first tap picks the hue at two thirds of its bar and the second taps the middle of
        // the other bar; the colour is then read from the bar tapped first.
        tap(bars.mboundView2, 0.67f)
        tap(bars.mboundView1, 0.5f)
        val chosen = bars.mboundView2.color
        // Black is excluded so that a colour left at its default cannot pass.
        assertNotEquals(Color.BLACK, chosen)
        create.findViewById<Button>(R.id.qr_create_save).performClick()

        var tries = 0
        var started: Intent? = null
        while (started == null && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(create).nextStartedActivity
        }
        val result = Robolectric.buildActivity(ScannerResultActivity::class.java, started).setup().get()
        tries = 0
        while (result.barcode == null && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The chosen colour is stored as the primary option and white as the secondary.
        assertEquals(chosen, result.barcode!!.primaryOption)
        assertEquals(Color.WHITE, result.barcode!!.secondaryOption)
        assertEquals("hello", QrCodes.decode(result.bitmap!!)!!.text)
        // The code's dark modules are drawn in the chosen colour, its light ones in white.
        val pixels = IntArray(result.bitmap!!.width * result.bitmap!!.height)
        result.bitmap!!.getPixels(pixels, 0, result.bitmap!!.width, 0, 0, result.bitmap!!.width, result.bitmap!!.height)
        // Exactly two colours appear, so no pixel is blended between them.
        assertEquals(setOf(chosen, Color.WHITE), pixels.toSet())
    }
}
