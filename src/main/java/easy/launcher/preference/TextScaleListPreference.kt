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
        // Rows show the raw entryValues as text, not entries, so each row can be rendered at its
        // own scale.
        val items by lazy {
            entryValues.map { it.toString() }
        }
        // This is -1 when value is missing. The same index goes to the adapter and the dialog so
        // both mark the same row.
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
