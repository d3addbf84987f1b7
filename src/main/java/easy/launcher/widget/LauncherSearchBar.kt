/*
 * Builds in code a horizontal bar on its own background: the hint text fills the free width and
 * the voice icon sits at the end. setOnSearchClickListener puts one listener on both the bar and
 * the hint, so a tap anywhere but the icon reaches it. The icon gets no listener here and is
 * exposed for callers.
 */
package easy.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import easy.launcher.R

/** The home screen's search bar: a hint that opens search, and the voice search button. */
class LauncherSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val searchHint: TextView
    val searchVoice: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.launcher_search_bar_background)
        searchHint = TextView(context).apply { setText(R.string.launcher_search_hint) }
        searchVoice = ImageView(context).apply {
            setImageResource(R.drawable.ic_search_voice)
            // Gives accessibility services a spoken name, since the icon has no text of its own.
            contentDescription = context.getString(R.string.launcher_search_voice)
        }
        // Width 0 with weight 1 gives the hint all the width the voice icon leaves.
        addView(searchHint, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(searchVoice)
    }

    fun setOnSearchClickListener(listener: (View) -> Unit) {
        setOnClickListener(listener)
        searchHint.setOnClickListener(listener)
    }
}
