package easy.launcher;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.NoteEditScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The note editor's "more" menu items (NotesAppBarContent 0): expanded is the menu's open state.
 * The second state and the note come with them; no item reads them.
 */
public final class NoteEditMenuItems implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final EetNoteEditActivity activity;
    private final MutableState expanded;

    public NoteEditMenuItems(EetNoteEditActivity activity, MutableState expanded, MutableState secondState, NoteRecord note) {
        this.activity = activity;
        this.expanded = expanded;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NoteEditScreenKt.NoteEditMenuItems(activity, expanded, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
