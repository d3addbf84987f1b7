/*
 * A horizontal row built in code: a square icon 40 density-independent pixels wide, then the name
 * filling the rest. The two setters only forward to those views, and a null icon or text clears
 * them.
 */
package easy.launcher.settings.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row for a hotseat shortcut: the chosen app's icon and its name. */
class HotseatShortcutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val badge = ImageView(context)
    private val valueText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // At density 2.5 this is 100 pixels, and the text's start margin is half of it, 50.
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(badge, LayoutParams(size, size))
        // Width 0 with weight 1 gives the text all the width the icon leaves.
        addView(valueText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = size / 2 })
    }

    fun setBadgeIcon(icon: Drawable?) {
        badge.setImageDrawable(icon)
    }

    fun setValueText(text: CharSequence?) {
        valueText.text = text
    }
}
