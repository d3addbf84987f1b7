package com.ralvolia.feature.notes

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.NoteEditCloseAction
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import com.ralvolia.feature.notes.ui.EetNotesListViewModel.SortBy
import easy.launcher.AppStart
import easy.launcher.NoteFieldUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @Before
    fun start() = AppStart.startProviders()

    private fun waitFor(check: () -> Boolean) {
        var tries = 0
        while (!check() && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun write(title: String, content: String, noteId: Long? = null): EetNoteEditActivity {
        val intent = Intent().putExtra("note_id", noteId)
        val editor = Robolectric.buildActivity(EetNoteEditActivity::class.java, intent).setup().get()
        val viewModel = EetNoteEditActivity.getViewModel(editor)
        waitFor { noteId == null || viewModel.state.value.id == noteId }
        NoteFieldUpdater(editor, 0).invoke(title)
        NoteFieldUpdater(editor, 1).invoke(content)
        editor.close()
        waitFor { viewModel.selected.title == title.take(64) }
        return editor
    }

    @Test
    fun noteWrittenInTheEditorIsListedAndEditedInPlace() {
        write("Shopping", "milk, bread")
        write("Alpha", "first by title")
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java).setup().get()
        val viewModel = list.viewModelLazy.value
        waitFor { viewModel.notes.value.size == 2 }
        assertEquals(listOf("Alpha", "Shopping"), viewModel.notes.value.map { it.value })
        viewModel.sortBy.value = SortBy.TITLE
        waitFor { viewModel.notes.value.first().value == "Alpha" }

        // Opening a saved note and changing it replaces it rather than adding another.
        val shopping = viewModel.notes.value.first { it.value == "Shopping" }
        write("Shopping list", "milk, bread, eggs", shopping.id)
        waitFor { viewModel.notes.value.any { it.value == "Shopping list" } }
        assertEquals(listOf("Alpha" to "first by title", "Shopping list" to "milk, bread, eggs"),
            viewModel.notes.value.map { it.value to it.content })
    }

    @Test
    fun titleIsCutTo64CharactersAndBlankNotesAreNotSaved() {
        val editor = write("t".repeat(70), "body")
        assertEquals(64, EetNoteEditActivity.getViewModel(editor).selected.title.length)
        val blank = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        NoteFieldUpdater(blank, 0).invoke("  ")
        blank.close()
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java).setup().get()
        waitFor { list.viewModelLazy.value.notes.value.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.viewModelLazy.value.notes.value.size)
    }

    @Test
    fun closingWithUnsavedChangesAsksFirst() {
        val editor = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        val askToSave = mutableStateOf(false)
        NoteFieldUpdater(editor, 1).invoke("draft")
        NoteEditCloseAction(editor, askToSave).invoke()
        assertTrue(askToSave.value)
        assertFalse(editor.isFinishing)

        val untouched = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        NoteEditCloseAction(untouched, mutableStateOf(false)).invoke()
        assertTrue(untouched.isFinishing)
    }
}
