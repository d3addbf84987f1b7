/*
 * Replaces the list preference's built-in picker with a Material single-choice dialog built on
 * each click, and attaches a long-click handler to the row every time it is bound.
 */
package easy.launcher.preference

import android.content.Context
import android.util.AttributeSet

import androidx.preference.ListPreference

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import easy.launcher.DialogClickListener
import easy.launcher.DialogDismissListener
import easy.launcher.PreferenceLongClickListener
import androidx.preference.PreferenceViewHolder

class MaterialListPreference(context: Context, attrs: AttributeSet) :
    ListPreference(context, attrs) {

    var longPressListener: PreferenceLongClickListener? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The superclass binds the row first, so the long-click listener is attached to an item
        // view that is already set up.
        super.onBindViewHolder(holder)
        holder.itemView.setOnLongClickListener(PreferenceLongClickListener(this))
    }

    override fun onClick() {
        // indexOf gives -1 when the current value is not among the entry values, and a checked
        // index of -1 makes the dialog start with no item selected.
        val selectedIndex = entryValues.indexOf(value)

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(entries, selectedIndex, DialogClickListener(this, 3))
            .setNegativeButton(android.R.string.cancel, DialogDismissListener())
            .create()
            .show()
    }
}
