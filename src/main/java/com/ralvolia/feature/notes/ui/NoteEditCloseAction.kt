package com.ralvolia.feature.notes.ui

import androidx.compose.runtime.MutableState

/**
 * The editor's close button: with unsaved changes it asks (sets [askToSave]) whether to save them,
 * otherwise it closes the editor.
 */
class NoteEditCloseAction(
    @JvmField val activity: EetNoteEditActivity?,
    @JvmField val askToSave: MutableState<in Boolean>?,
) : Function0<Unit> {
    override fun invoke() {
        val activity = activity ?: return
        if (EetNoteEditActivity.getViewModel(activity).dirty.value && askToSave != null) {
            askToSave.value = true
        } else {
            activity.finish()
        }
    }
}
