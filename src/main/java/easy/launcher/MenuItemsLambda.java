/*
 * Supplies the content of the notes list's sort dropdown to a Compose menu. Each invocation either
 * skips its group or composes NotesSortMenuItems with the activity and the two shared states that
 * the menu uses.
 */
package easy.launcher;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.ralvolia.feature.notes.ui.EetNotesListActivity;
import com.ralvolia.feature.notes.ui.EetNotesListActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Dropdown menu items chosen by kind; kind 2 (ScreenContentLambda 3) is the notes list's sort
 * menu: selection holds the chosen order and expanded the menu's open state.
 */
public final class MenuItemsLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final EetNotesListActivity activity;
    public final int kind;
    public final MutableState selection;
    public final MutableState expanded;

    public MenuItemsLambda(EetNotesListActivity activity, int kind, MutableState selection, MutableState expanded) {
        this.activity = activity;
        this.kind = kind;
        this.selection = selection;
        this.expanded = expanded;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // The mask keeps the force bit and the scope parameter's bits, and 16 means nothing
        // changed. When the composer also allows skipping, the group is skipped and the previously
        // composed menu items stay.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed flags marks every argument as uncertain, so
            // NotesSortMenuItems compares them itself.
            EetNotesListActivityKt.NotesSortMenuItems(activity, selection, expanded, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
