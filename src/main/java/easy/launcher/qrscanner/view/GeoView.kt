package easy.launcher.qrscanner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import easy.launcher.R

/**
 * The geo create form: its latitude and longitude fields, then a button that opens a map to choose
 * the point on. setListener gives the button its action.
 */
class GeoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val mapButton = Button(context).apply { setText(R.string.qr_show_on_map) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(mapButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: OnClickListener) {
        mapButton.setOnClickListener(listener)
    }
}
