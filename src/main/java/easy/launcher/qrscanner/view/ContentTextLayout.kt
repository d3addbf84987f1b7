/*
 * A label stacked over a selectable value, both plain TextViews built in code. The label's first
 * value comes from the ContentInputLayout styleable's inputLabel attribute when inflated from XML.
 * Both properties read and write the views directly and keep no state of their own.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import easy.launcher.R

/** One field of a code shown on the result screen: a label over its selectable text. */
class ContentTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val labelView = TextView(context)
    private val textView = TextView(context).apply { setTextIsSelectable(true) }

    var label: String?
        get() = labelView.text?.toString()
        set(value) {
            labelView.text = value
        }

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(textView)
        // The label must be read before recycle, because the TypedArray can't be used once
        // recycled; a missing attribute gives null, which leaves the label empty.
        val values = context.obtainStyledAttributes(attrs, R.styleable.ContentInputLayout)
        label = values.getString(R.styleable.ContentInputLayout_inputLabel)
        values.recycle()
    }
}
