/*
 * Draws a centred text-and-icon button and, while showBadge is set, a red dot near its upper
 * right; setShowBadge redraws only on change.
 */
package easy.launcher.workspace.widget.hotseat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** One hotseat shortcut: an icon over its label, with a dot while its app has unread notifications. */
class HotSeatButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    var showBadge = false
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setShowBadge(show: Boolean) {
        if (showBadge != show) {
            showBadge = show
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The badge is drawn after the text, so the dot lies on top of the icon and label.
        super.onDraw(canvas)
        if (showBadge) {
            // Five density-independent pixels: at density 3 the radius is 15 px, so on a 100 px
            // wide view the dot centres at (70, paddingTop + 15).
            val radius = resources.displayMetrics.density * 5
            canvas.drawCircle(width * 0.7f, paddingTop + radius, radius, badgePaint)
        }
    }
}
