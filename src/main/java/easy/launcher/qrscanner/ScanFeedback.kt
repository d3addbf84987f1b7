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
    private var toneGenerator: ToneGenerator? = null

    fun playFeedback() {
        runCatching {
            val tone = toneGenerator
                ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).also { toneGenerator = it }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        }
        vibrator?.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** Frees the kept tone generator; its owner calls this when its view goes. */
    fun release() {
        toneGenerator?.release()
        toneGenerator = null
    }
}
