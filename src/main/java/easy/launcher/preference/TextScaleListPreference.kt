/*
 * Shows a Material single-choice dialog for a text-scale setting, where ChoiceListAdapter draws
 * each option from a pair of its numeric entry value and its label. The same adapter instance is
 * handed to both the dialog and TextScaleSelectListener.
 */
package easy.launcher.preference

import android.content.Context
import android.util.AttributeSet

import androidx.preference.ListPreference

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import easy.launcher.ChoiceListAdapter
import easy.launcher.DialogDismissListener
import easy.launcher.TextScaleSelectListener

class TextScaleListPreference(context: Context, attrs: AttributeSet) :
    ListPreference(context, attrs) {

    override fun onClick() {
        // Each row shows its entry at the scale of its entry value (ChoiceListAdapter takes
        // scale and label pairs).
        val items by lazy {
            // Entry value "1.5" with label "Large" becomes 1.5f to "Large"; a non-numeric entry
            // value makes toFloat throw, and entries must be at least as long as entryValues.
            entryValues.mapIndexed { index, value -> value.toString().toFloat() to entries[index] }
        }
        // -1 when the stored value matches no entry, so no row starts checked.
        val selectedIndex = entryValues.indexOf(value)

        val choices = ChoiceListAdapter(context, items, selectedIndex)

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(
                choices,
                selectedIndex,
                TextScaleSelectListener(dialog = this, adapter = choices)
            )
            .setNegativeButton(android.R.string.cancel, DialogDismissListener())
            .create()
            .show()
    }
}
