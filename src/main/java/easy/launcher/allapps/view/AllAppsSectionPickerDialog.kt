package easy.launcher.allapps.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import easy.launcher.R

/** The letters of the app list; picking one scrolls the list to that section. */
class AllAppsSectionPickerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sections = requireArguments().getStringArray("sections") ?: emptyArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.all_apps_sections_title)
            .setItems(sections) { _, which -> (parentFragment as? LauncherAppsListFragment)?.onSectionPicked(sections[which]) }
            .create()
    }
}
