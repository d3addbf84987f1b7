/*
 * Drives the notes editor and list activities under Robolectric with the app's providers started,
 * checking saving, listing, sorting, in-place edits, title cutting, blank notes, the
 * unsaved-changes prompt, the More menus and the list/grid switch. Saves and list updates land off
 * the main thread, so waitFor polls a condition while idling the main looper, and write fills an
 * editor through NoteFieldUpdater and closes it. The menu tests click Compose semantics nodes
 * gathered from every window root. endlessFramesWait swaps the window recomposer so a popup's
 * endless frame loop suspends, and defaultRecomposers restores the factory after every test.
 */
package com.ralvolia.feature.notes

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.mutableStateOf
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.NoteEditCloseAction
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import com.ralvolia.feature.notes.ui.EetNotesListViewModel.SortBy
import easy.launcher.AppStart
import easy.launcher.NoteFieldUpdater
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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

    /**
     * Up to 50 rounds of a 100 ms sleep plus a main-looper idle, about 5 seconds; when time runs
     * out it returns quietly and leaves the failure to the assertion that follows.
     */
    private fun waitFor(check: () -> Boolean) {
        var tries = 0
        // tries++ < 50 is evaluated only while the check is false, so it counts rounds 0 through
        // 49.
        while (!check() && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun write(title: String, content: String, noteId: Long? = null): EetNoteEditActivity {
        val intent = Intent().putExtra("note_id", noteId)
        val editor = Robolectric.buildActivity(EetNoteEditActivity::class.java, intent).setup().get()
        val viewModel = EetNoteEditActivity.getViewModel(editor)
        // With no id the wait ends at once; otherwise it holds until the loaded state carries that
        // id, so the new text replaces the loaded note's fields instead of being overwritten by
        // the load.
        waitFor { noteId == null || viewModel.state.value.id == noteId }
        // Field 0 is the title and field 1 the content, as the title-length test below shows.
        NoteFieldUpdater(editor, 0).invoke(title)
        NoteFieldUpdater(editor, 1).invoke(content)
        editor.close()
        // Saving has finished once the selected note's title matches; take(64) mirrors the
        // editor's cut, so a 70-character title waits for its first 64 characters.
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
        // The default order puts the note written last first: Alpha was written after Shopping.
        assertEquals(listOf("Alpha", "Shopping"), viewModel.notes.value.map { it.value })
        viewModel.sortBy.value = SortBy.TITLE
        waitFor { viewModel.notes.value.first().value == "Alpha" }

        // Opening a saved note and changing it replaces it rather than adding another.
        val shopping = viewModel.notes.value.first { it.value == "Shopping" }
        // Passing the saved id opens that note, so the save replaces it and the list still holds
        // two notes.
        write("Shopping list", "milk, bread, eggs", shopping.id)
        waitFor { viewModel.notes.value.any { it.value == "Shopping list" } }
        // The content is checked as well, tying each title to its own body.
        assertEquals(listOf("Alpha" to "first by title", "Shopping list" to "milk, bread, eggs"),
            viewModel.notes.value.map { it.value to it.content })
    }

    @Test
    fun textTypedWhileTheNoteSavesIsKept() {
        val editor = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        val viewModel = EetNoteEditActivity.getViewModel(editor)
        NoteFieldUpdater(editor, 0).invoke("Shopping")
        NoteFieldUpdater(editor, 1).invoke("milk")
        // toggleEditMode saves what has been typed so far; the content changed on the next line
        // arrives while that save is running.
        editor.toggleEditMode()
        NoteFieldUpdater(editor, 1).invoke("milk, eggs")
        // A saved note has a nonzero id.
        waitFor { viewModel.selected.id != 0L }
        // The saved copy holds the text from before the toggle, while the editor state keeps the
        // later text and stays dirty.
        assertEquals("milk", viewModel.selected.content)
        assertEquals("milk, eggs", viewModel.state.value.content)
        assertTrue(viewModel.dirty.value)
    }

    @Test
    fun titleIsCutTo64CharactersAndBlankNotesAreNotSaved() {
        val editor = write("t".repeat(70), "body")
        // A 70-character title is cut to 64.
        assertEquals(64, EetNoteEditActivity.getViewModel(editor).selected.title.length)
        val blank = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        // A title made only of spaces counts as blank.
        NoteFieldUpdater(blank, 0).invoke("  ")
        blank.close()
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java).setup().get()
        waitFor { list.viewModelLazy.value.notes.value.isNotEmpty() }
        // After the first note shows, another 300 ms and an idle give a blank note time to appear
        // before the count of one is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.viewModelLazy.value.notes.value.size)
    }

    @Test
    fun closingWithUnsavedChangesAsksFirst() {
        val editor = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        // The close action sets this to true when there are unsaved changes.
        val askToSave = mutableStateOf(false)
        NoteFieldUpdater(editor, 1).invoke("draft")
        NoteEditCloseAction(editor, askToSave).invoke()
        assertTrue(askToSave.value)
        // Asking to save keeps the editor open.
        assertFalse(editor.isFinishing)

        // The bar's close button (ComposeContentLambda 6) closes an untouched editor.
        val untouched = Robolectric.buildActivity(EetNoteEditActivity::class.java).setup().get()
        // The match is taken from the newest window, so the click reaches the untouched editor and
        // not the one above.
        click { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }
        assertTrue(untouched.isFinishing)
    }

    /**
     * Runs the main looper a second on (menus animate), then clicks the node that matches in the
     * newest window that has one (or the clickable around it): the editors opened before stay.
     */
    private fun click(matches: (SemanticsNode) -> Boolean) {
        // A second of idle lets menus finish animating before the windows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Every root view that WindowManagerGlobal knows, popup windows included, in viewRootNames
        // order; last below relies on that order to pick the newest window.
        val windows = WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.mapNotNull { global.getRootView(it) } }
        var node = windows.flatMap(::nodes).last(matches)
        // Walks up to the nearest ancestor with an OnClick action; !! throws if the root is
        // reached without one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Runs the click action directly, with no touch events involved.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The semantics nodes of the Compose views under [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        // Depth-first, each node listed before its children.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Collects every ViewRootForTest under the view, recursing through the children of each
        // ViewGroup.
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        // The unmerged tree keeps each text and description on its own node, so a label inside a
        // button can be matched and then walked up to the button.
        return roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * The menu's popup polls its place each frame for ever; as under Compose's test rule, such
     * endless frame loops wait instead.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun endlessFramesWait() = WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            // Suspends until the recomposer's scope is cancelled instead of running the endless
            // block.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        })
    }

    @Test
    fun moreMenuOpensAndSortsTheList() {
        // Set before any activity is built, so every window in this test gets the waiting
        // recomposer.
        endlessFramesWait()
        write("Alpha", "first by title")
        write("Shopping", "milk")
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java).setup().get()
        val viewModel = list.viewModelLazy.value
        waitFor { viewModel.notes.value.size == 2 }
        // Under the default order the note written last, Shopping, comes first.
        assertEquals("Shopping", viewModel.notes.value.first().value)
        // Opens the list's More menu; the next click picks its Title item.
        click { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More") }
        click { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Title" } == true }
        assertEquals(SortBy.TITLE, viewModel.sortBy.value)
        waitFor { viewModel.notes.value.first().value == "Alpha" }
        assertEquals(listOf("Alpha", "Shopping"), viewModel.notes.value.map { it.value })
    }

    @Test
    fun listButtonSwitchesToTheGridAndEditorMenuDeletes() {
        endlessFramesWait()
        write("Alpha", "first")
        write("Beta", "second")
        val list = Robolectric.buildActivity(EetNotesListActivity::class.java).setup().get()
        val viewModel = list.viewModelLazy.value
        waitFor { viewModel.notes.value.size == 2 }
        // After a second of idle, reads the top edge of each title's node in the list window.
        fun tops() = listOf("Alpha", "Beta").map { title ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            nodes(list.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == title } == true }.boundsInRoot.top
        }
        // Two different tops mean the notes are stacked as a list; after the switch, one shared
        // top means they sit side by side in the grid.
        assertTrue(tops().distinct().size == 2)
        click { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("List or grid") }
        assertEquals(1, tops().distinct().size)

        val alpha = viewModel.notes.value.first { it.value == "Alpha" }
        // Opens Alpha in an editor, whose More menu offers Delete.
        val editor = Robolectric.buildActivity(EetNoteEditActivity::class.java, Intent().putExtra("note_id", alpha.id)).setup().get()
        waitFor { EetNoteEditActivity.getViewModel(editor).state.value.id == alpha.id }
        click { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More") }
        click { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Delete" } == true }
        waitFor { viewModel.notes.value.size == 1 }
        assertEquals(listOf("Beta"), viewModel.notes.value.map { it.value })
        // Deleting removes the note and also finishes the editor.
        assertTrue(editor.isFinishing)
    }

    /**
     * setFactory changes a process-wide policy, so the lifecycle-aware factory is put back after
     * each test.
     */
    @OptIn(InternalComposeUiApi::class)
    @After
    fun defaultRecomposers() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
}
