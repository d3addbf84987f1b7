/*
 * Draws four white, round-capped corner brackets centred in the view, as outline only. Nothing is
 * cached: each onDraw works out the square again from the current width and height.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The scanner's viewfinder: four corner brackets around the square where a code is read. */
class ScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // Six density-independent pixels, so on a density 3 screen the stroke is 18 pixels wide.
        strokeWidth = 6f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        // Worked example: a 1000 by 600 view gives size 480, left 260, top 60, arm 96, right 740
        // and bottom 540.
        val size = minOf(width, height) * 0.8f
        val left = (width - size) / 2
        val top = (height - size) / 2
        val arm = size / 5
        val right = left + size
        val bottom = top + size
        // drawLines reads the array four floats per segment, giving eight segments, two per
        // corner, each running arm pixels along one edge from its corner point.
        canvas.drawLines(
            floatArrayOf(
                left, top, left + arm, top, left, top, left, top + arm,
                right, top, right - arm, top, right, top, right, top + arm,
                left, bottom, left + arm, bottom, left, bottom, left, bottom - arm,
                right, bottom, right - arm, bottom, right, bottom, right, bottom - arm,
            ),
            paint,
        )
    }
}
