/*
 * Checks the geo form's map button. The button opens ChooseOnMapActivity for a result, taps on the
 * map place a marker whose position follows the tap, and confirming sends the point back into the
 * latitude and longitude fields. tap sends a down and an up at the same instant and spot.
 * confirmShown rebuilds the options menu to read whether the confirm item, android.R.id.button1,
 * is visible at that moment.
 */
package easy.launcher.qrscanner

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import easy.launcher.AppStart
import easy.launcher.BarcodeType
import easy.launcher.QrCreateGeoFragment
import easy.launcher.R
import easy.launcher.qrscanner.util.ChooseOnMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu

@RunWith(RobolectricTestRunner::class)
class GeoFormTest {
    private fun tap(map: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun confirmShown(chooser: ChooseOnMapActivity) =
        RoboMenu(chooser).also { chooser.onCreateOptionsMenu(it) }.findItem(android.R.id.button1).isVisible

    @Test
    fun mapButtonChoosesThePointOnAMapForTheFields() {
        AppStart.startProviders()
        val create = Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent().putExtra("type", BarcodeType.GEO)).setup().get()
        val form = create.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateGeoFragment
        // The map button is the last child of the geo view.
        val mapButton = form.binding.geoView.let { it.getChildAt(it.childCount - 1) as Button }

        mapButton.performClick()
        val request = shadowOf(create).nextStartedActivityForResult
        assertEquals(ChooseOnMapActivity::class.java.name, request.intent.component?.className)

        val chooser = Robolectric.buildActivity(ChooseOnMapActivity::class.java, request.intent).setup().get()
        val map = chooser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Confirm stays hidden until a point is chosen.
        assertFalse(confirmShown(chooser))
        // A tap at a quarter of the width and half the height is expected at longitude -90, and
        // three quarters gives 90, so the width spans 360 degrees centred on 0 and mid-height is
        // latitude 0.
        tap(map, map.width / 4f, map.height / 2f)
        val first = chooser.marker!!
        assertEquals(-90.0, first.position.longitude, 1e-6)
        tap(map, map.width * 3 / 4f, map.height / 2f)
        // A second tap replaces the marker with a new one rather than moving the old one.
        assertNotSame(first, chooser.marker)
        assertEquals(90.0, chooser.marker!!.position.longitude, 1e-6)
        assertTrue(confirmShown(chooser))

        assertTrue(shadowOf(chooser).clickMenuItem(android.R.id.button1))
        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        // Hands the chooser's result to the create activity as the answer to its request, and that
        // answer fills the form.
        shadowOf(create).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals(0.0, form.binding.latitude.text.toDouble(), 1e-6)
        assertEquals(90.0, form.binding.longitude.text.toDouble(), 1e-6)
        // The form's title is a geo URI of latitude, then longitude.
        assertEquals("geo:0.0,90.0", form.title)
    }
}
