/*
 * Screen with one toggle for the camera torch. onCreate picks a camera with a flash, preferring a
 * back-facing one, then registers a torch callback on the main looper and draws the first state. A
 * tap asks the camera manager to flip the torch. torchOn changes only when the system reports the
 * new mode through the callback, which then redraws the button and the status text. The callback
 * is unregistered in onDestroy.
 */
package easy.launcher.flashlight

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import easy.launcher.BaseActivity
import easy.launcher.R
import easy.launcher.TaskInvoker

/**
 * Turns the camera's torch on and off. The button follows the torch state the system reports, so
 * it stays right when another app changes the torch.
 */
class FlashlightActivity : BaseActivity() {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val cameraManagerLazy: Lazy<CameraManager> = lazy(TaskInvoker(this, 4) as () -> CameraManager)

    /** The first camera with a flash, the back one preferred; null when there is none. */
    @JvmField var torchCameraId: String? = null
    /**
     * Starts false. The system calls a newly registered torch callback with the current mode of
     * each available camera, which corrects this value.
     */
    @JvmField var torchOn = false

    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            if (cameraId == torchCameraId) {
                torchOn = enabled
                showState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flashlight)
        val cameraManager = cameraManagerLazy.value
        val withFlash = cameraManager.cameraIdList.filter {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        torchCameraId = withFlash.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: withFlash.firstOrNull()
        findViewById<Button>(R.id.flashlight_toggle).setOnClickListener { toggle() }
        // Registered only after torchCameraId is set, because the callback ignores every other
        // camera's id.
        cameraManager.registerTorchCallback(torchCallback, Handler(Looper.getMainLooper()))
        showState()
    }

    override fun onDestroy() {
        cameraManagerLazy.value.unregisterTorchCallback(torchCallback)
        super.onDestroy()
    }

    fun toggle() {
        val cameraId = torchCameraId ?: return
        try {
            // torchOn is not set here. It changes in onTorchModeChanged, once the mode has really
            // changed.
            cameraManagerLazy.value.setTorchMode(cameraId, !torchOn)
        } catch (e: CameraAccessException) {
            // When the camera cannot be reached, the view is redrawn from the unchanged torchOn.
            showState()
        }
    }

    private fun showState() {
        val button = findViewById<Button>(R.id.flashlight_toggle)
        val status = findViewById<TextView>(R.id.flashlight_status)
        // Without a flash camera the button is disabled and the status reads unavailable.
        button.isEnabled = torchCameraId != null
        button.isActivated = torchOn
        button.setText(if (torchOn) R.string.flashlight_turn_off else R.string.flashlight_turn_on)
        status.setText(
            when {
                torchCameraId == null -> R.string.flashlight_unavailable
                torchOn -> R.string.flashlight_on
                else -> R.string.flashlight_off
            }
        )
    }
}
