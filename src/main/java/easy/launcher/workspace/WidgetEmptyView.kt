/*
 * Empty-state view that inflates its layout through a data binding and takes its icon and text
 * from the android:src and android:text XML attributes.
 */
package easy.launcher.workspace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import easy.launcher.R
import easy.launcher.WidgetEmptyBinding

class WidgetEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * The first read, in init, inflates the layout and attaches it to this frame.
     */
    val binding: WidgetEmptyBinding by lazy { WidgetEmptyBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WidgetEmptyView).use { a ->
            binding.iconRes = a.getResourceId(R.styleable.WidgetEmptyView_android_src, 0)
            binding.textRes = a.getResourceId(R.styleable.WidgetEmptyView_android_text, 0)
        }
    }
}
