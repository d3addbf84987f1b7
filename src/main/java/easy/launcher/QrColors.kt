package easy.launcher

import android.graphics.Color
import androidx.lifecycle.MutableLiveData

/**
 * The created code's colours as chosen on the colour bars; each choice is written to the create
 * screen's foreground (primaryOption) or background (secondaryOption) colour.
 */
class QrColors(private val foregroundColor: MutableLiveData<Int>, private val backgroundColor: MutableLiveData<Int>) {
    // Black is the shade bar's end and white its start, whatever the hue.
    var foreground = ColorSelection(foregroundColor.value ?: Color.BLACK, 100, 0)
        set(value) {
            field = value
            foregroundColor.value = value.color
        }
    var background = ColorSelection(backgroundColor.value ?: Color.WHITE, 0, 0)
        set(value) {
            field = value
            backgroundColor.value = value.color
        }
}
