/*
 * Fills the note editor's app bar actions. invoke hands the activity and the title state to
 * NoteEditActions on every call, with no skip check.
 */
package easy.launcher;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.NoteEditScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The note editor's app bar actions (NoteEditActions) on the editor's state (titleState). */
public final class NoteBody implements Function3<RowScope, Composer, Integer, Unit> {
    private final MutableState titleState;
    private final EetNoteEditActivity activity;

    public NoteBody(MutableState titleState, EetNoteEditActivity activity, MutableState contentState, MutableState actionState) {
        this.titleState = titleState;
        this.activity = activity;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The RowScope is not passed on, and the actions always get 0 change flags, so they
        // compare their own arguments.
        NoteEditScreenKt.NoteEditActions(activity, titleState, composer, 0);
        return Unit.INSTANCE;
    }
}
