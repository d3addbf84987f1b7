/*
 * Drives the flashlight screen against cameras registered through Robolectric's shadow
 * CameraManager. addCamera describes a camera by its ID, lens direction and flash availability.
 * The first test adds a front and a back camera that both have a flash, and expects the toggle to
 * switch the back camera's torch on and off and update the status and label. The second test adds
 * only a back camera without a flash, and expects a disabled button with a status that explains
 * why.
 */
package easy.launcher.flashlight

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import easy.launcher.AppStart
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class FlashlightActivityTest {
    /**
     * Only lens facing and flash availability are set on the characteristics; every other key is
     * left unset.
     */
    private fun addCamera(id: String, facing: Int, flash: Boolean) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = shadowOf(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera(id, characteristics)
    }

    @Test
    fun buttonTurnsTheBackCameraTorchOnAndOff() {
        AppStart.startProviders()
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, true)
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK, true)
        val activity = Robolectric.buildActivity(FlashlightActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.flashlight_toggle)
        // Torch state is read from the shadow of the activity's own manager and checked on camera
        // 1, the back one, so a torch turned on for the front camera 0 would fail the test.
        val manager = activity.cameraManagerLazy.value
        button.performClick()
        // Idling lets any work the click posted to the main looper run before the torch and the
        // texts are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, shadowOf(manager).getTorchMode("1"))
        assertEquals("Flashlight is on", activity.findViewById<TextView>(R.id.flashlight_status).text)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, shadowOf(manager).getTorchMode("1"))
        assertEquals("Turn on", button.text)
    }

    @Test
    fun withoutAFlashTheButtonIsOff() {
        AppStart.startProviders()
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, false)
        val activity = Robolectric.buildActivity(FlashlightActivity::class.java).setup().get()
        assertFalse(activity.findViewById<Button>(R.id.flashlight_toggle).isEnabled)
        assertEquals("This device has no flash", activity.findViewById<TextView>(R.id.flashlight_status).text)
    }
}
