// Not compiled yet: it belongs in src/test/java/easy/launcher/qrscanner/ once ProxyInvoker is in the build
// and QrCreateGeoFragment takes its binding from ProxyInvoker 18 (see excluded-sources.txt).
package easy.launcher.qrscanner

import android.content.Intent
import android.widget.Button
import easy.launcher.AppStart
import easy.launcher.BarcodeType
import easy.launcher.QrCreateGeoFragment
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeoFormTest {
    @Test
    fun mapButtonShowsTheEnteredPointOrTheFieldsErrors() {
        AppStart.startProviders()
        val create = Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent().putExtra("type", BarcodeType.GEO)).setup().get()
        val form = create.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateGeoFragment
        val mapButton = form.binding.geoView.let { it.getChildAt(it.childCount - 1) as Button }

        form.binding.latitude.text = "91"
        form.binding.longitude.text = "13.4"
        mapButton.performClick()
        assertEquals("Invalid latitude", form.binding.latitude.error)
        assertNull(shadowOf(create).nextStartedActivity)

        form.binding.latitude.text = "52.5"
        mapButton.performClick()
        val shown = shadowOf(create).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shown.action)
        assertEquals("geo:52.5,13.4", shown.dataString)
    }
}
