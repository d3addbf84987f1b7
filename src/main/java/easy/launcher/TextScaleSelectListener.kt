package easy.launcher

import android.content.DialogInterface
import androidx.preference.ListPreference

/** Stores the picked text scale in the preference and closes the dialog. */
class TextScaleSelectListener(val dialog: ListPreference, val adapter: ChoiceListAdapter) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
        val value = dialog.entryValues[which].toString()
        // callChangeListener lets a listener veto the change, as a ListPreference dialog does.
        if (dialog.callChangeListener(value)) dialog.value = value
    }
}
