/*
 * Bridges a Material picker's confirm button to a plain Kotlin callback, passing the selection
 * unchanged, even when it is null.
 */
package easy.launcher

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands a picker's confirmed selection to [callback]. */
class PositiveButtonClickAdapter(@JvmField val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
