package easy.launcher.qrscanner

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

/** The beep and short vibration that tell the user a code was read. */
class ScanFeedback(context: Context) {
    private val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)

    fun playFeedback() {
        runCatching {
            val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80)
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        }
        vibrator?.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
