/*
 * Wraps a label and an EditText in a vertical layout and exposes their text, hint, input type and
 * error as properties. These read and write the views directly, so the layout holds no state of
 * its own. Layout attributes fill them once in init.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import easy.launcher.R

/** One field of a create form: a label over a text input, which can show an error. */
class ContentInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val labelView = TextView(context)
    @JvmField val editText = EditText(context)

    var label: String?
        get() = labelView.text?.toString()
        set(value) {
            labelView.text = value
        }

    var hint: String?
        get() = editText.hint?.toString()
        set(value) {
            editText.hint = value
        }

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    /**
     * Reads the EditText's current content as a plain string.
     */
    var text: String
        get() = editText.text.toString()
        set(value) = editText.setText(value)

    var error: String?
        get() = editText.error?.toString()
        set(value) {
            editText.error = value
        }

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val values = context.obtainStyledAttributes(attrs, R.styleable.ContentInputLayout)
        label = values.getString(R.styleable.ContentInputLayout_inputLabel)
        // Set after the label so that a field without android:hint uses its label as the hint.
        hint = values.getString(R.styleable.ContentInputLayout_android_hint) ?: label
        // Fields without android:inputType take plain text.
        inputType = values.getInt(R.styleable.ContentInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT)
        values.recycle()
    }
}
