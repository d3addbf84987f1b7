// Stands in for ColorSeekBar of the colorseekbar library (com.github.rtugeek:colorseekbar, not
// served): a bar painted with a gradient through its colour seeds; the thumb's progress picks the
// colour under it, by touch or by code, and the listener hears each pick.
package com.rtugeek.android.colorseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Paints the seeds' gradient with a thumb filled by the colour at progress; unlike the library's
 * ColorSeekBar, it reads none of its own XML attributes, so seeds and max progress come only from
 * code, and its height defaults to 32dp.
 */
class ColorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnColorChangeListener {
        fun onColorChangeListener(progress: Int, color: Int)
    }

    private var colorSeeds = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
    private var listener: OnColorChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var maxProgress: Int = 100
        set(value) {
            field = value
            progress = progress.coerceAtMost(value)
        }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, maxProgress)
            invalidate()
            listener?.onColorChangeListener(field, color)
        }

    /** The colour at the thumb: the seeds blended where progress falls between them. */
    val color: Int
        get() {
            val position = progress.toFloat() / maxProgress * (colorSeeds.size - 1)
            val index = position.toInt().coerceAtMost(colorSeeds.size - 2)
            val fraction = position - index
            val from = colorSeeds[index]
            val to = colorSeeds[index + 1]
            fun blend(shift: Int) = ((from shr shift and 0xff) + ((to shr shift and 0xff) - (from shr shift and 0xff)) * fraction).toInt()
            return Color.argb(blend(24), blend(16), blend(8), blend(0))
        }

    fun setColorSeeds(colors: IntArray) {
        colorSeeds = colors
        invalidate()
    }

    fun setOnColorChangeListener(listener: OnColorChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val middle = height / 2f
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colorSeeds, null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, middle - height / 6f, width.toFloat(), middle + height / 6f, paint)
        paint.shader = null
        paint.color = color
        canvas.drawCircle(progress.toFloat() / maxProgress * width, middle, height / 3f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                progress = (event.x / width * maxProgress).toInt()
            }
        }
        return true
    }
}
