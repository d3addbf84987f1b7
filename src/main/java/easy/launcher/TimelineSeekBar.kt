package easy.launcher

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** The weather map's timeline: one tick per frame, from the first frame's index to the last's. */
class TimelineSeekBar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {
    /** How many frames the timeline shows. */
    @JvmField
    var ticks = 0

    fun setMin(value: Float) {
        min = value.toInt()
    }

    fun setMax(value: Float) {
        max = value.toInt()
    }

    fun setTickCount(count: Int) {
        ticks = count
    }
}
