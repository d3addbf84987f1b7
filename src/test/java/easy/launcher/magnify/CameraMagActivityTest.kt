/*
 * Checks that the magnifier's zoom slider and the camera's zoom stay in step, and that the screen
 * closes when the camera permission is refused. Each test first calls AppStart.startProviders. The
 * zoom helper builds ZoomState values with a 1 to 8 range, which are fed to onZoomStateChanged
 * directly to test rounding and clamping.
 */
package easy.launcher.magnify

import android.Manifest
import android.os.Looper
import androidx.camera.core.ZoomState
import easy.launcher.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraMagActivityTest {
    @Before
    fun start() = AppStart.startProviders()

    @Test
    fun sliderZoomsTheCameraAndFollowsItsZoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraMagActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val slider = activity.binding!!.zoomSlider
        // Calls the listener as a user change to 3.5; after idling, both the camera's zoom state
        // and the slider must hold 3.5.
        activity.zoomChangeListener.onValueChange(slider, 3.5f, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3.5f, activity.camera!!.cameraInfo.zoomState.value!!.zoomRatio)
        assertEquals(3.5f, slider.value)

        // The camera's ratio is shown rounded to two decimals, and kept inside the slider's range.
        activity.onZoomStateChanged(zoom(2.456f))
        // For example, 2.456 is shown as 2.46.
        assertEquals(2.46f, slider.value)
        // 20 lies above the camera's maximum of 8 and above the slider's range, so the slider sits
        // at its valueTo.
        activity.onZoomStateChanged(zoom(20f))
        assertEquals(slider.valueTo, slider.value)
    }

    @Test
    fun withoutTheCameraPermissionTheMagnifierCloses() {
        val controller = Robolectric.buildActivity(CameraMagActivity::class.java).setup()
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // Answers the recorded request with -1, PERMISSION_DENIED, for the camera.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertTrue(controller.get().isFinishing)
    }

    private fun zoom(ratio: Float) = object : ZoomState {
        override fun getZoomRatio() = ratio
        override fun getMaxZoomRatio() = 8f
        override fun getMinZoomRatio() = 1f
        // Maps the 1 to 8 range onto 0 to 1; a ratio of 2.456 gives 1.456 / 7, about 0.208.
        override fun getLinearZoom() = (ratio - 1f) / 7f
    }
}
