/*
 * A labelled date field whose value setter both stores the day and rewrites the shown text, so
 * every change refreshes the view, including the one in init. A tap opens the picker, seeded with
 * the current value, and the pick is handed back through PositiveClickAdapter.
 */
package easy.launcher.qrscanner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import easy.launcher.PairCallback
import easy.launcher.PositiveClickAdapter
import easy.launcher.R
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** A date field of a create form: tapping it opens a date picker; value is the picked day (UTC ms). */
class ContentDateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val labelView = TextView(context)
    @JvmField val dateView = TextView(context)

    var value: Long? = null
        set(day) {
            field = day
            // Formatted in UTC because the picker's days are UTC midnights. For example, 0 shows
            // as 1 January 1970, where formatting in a zone five hours behind UTC would show 31
            // December. Null shows the pick-date prompt.
            dateView.text = day?.let { DateFormat.getDateInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it)) } ?: context.getString(R.string.qr_pick_date)
        }

    var error: String?
        get() = dateView.error?.toString()
        set(message) {
            dateView.error = message
        }

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(dateView)
        val values = context.obtainStyledAttributes(attrs, R.styleable.ContentInputLayout)
        labelView.text = values.getString(R.styleable.ContentInputLayout_inputLabel)
        values.recycle()
        // This assignment runs the setter, which the property's initial null does not, so the
        // prompt appears from the start.
        value = null
        dateView.setPadding(0, 24, 0, 24)
        dateView.setOnClickListener { pickDate() }
    }

    fun pickDate() {
        // Outside a FragmentActivity a tap does nothing.
        val activity = context as? FragmentActivity ?: return
        val picker = MaterialDatePicker.Builder.datePicker().apply { value?.let { setSelection(it) } }.build()
        picker.addOnPositiveButtonClickListener(PositiveClickAdapter(PairCallback(7, this, activity)))
        picker.show(activity.supportFragmentManager, "date")
    }

    companion object {
        @JvmField val stability = 0
    }
}
