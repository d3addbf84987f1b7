/*
 * App bar actions for the notes screens, drawn by a composable callback whose variant is fixed by
 * the constructor used. The edit-screen variant shows a more-options icon and a dropdown menu of
 * edit items for the note, shown or hidden by the first state. The list-screen variant shows a
 * text button whose click action is built from the activity, the note and both states. Both
 * variants skip drawing when the composer allows it.
 */
package easy.launcher;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.EetNotesListActivity;
import com.ralvolia.feature.notes.ui.NotesListMenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotesAppBarContent implements Function2 {
    public final MutableState firstState;
    public final BaseActivity activity;
    public final NoteRecord note;
    public final MutableState secondState;
    public final int variant;

    /**
     * Builds variant 0; the argument order differs from the list constructor, with the note last.
     */
    public NotesAppBarContent(EetNoteEditActivity eetNoteEditActivity, MutableState mutableStateHolder, MutableState mutableStateHolder2, NoteRecord noteRecord) {
        this.variant = 0;
        this.firstState = mutableStateHolder;
        this.activity = eetNoteEditActivity;
        this.note = noteRecord;
        this.secondState = mutableStateHolder2;
    }

    /**
     * Builds variant 1; here the note comes before the two states.
     */
    public NotesAppBarContent(EetNotesListActivity eetNotesListActivity, NoteRecord noteRecord, MutableState mutableStateHolder, MutableState mutableStateHolder2) {
        this.variant = 1;
        this.activity = eetNotesListActivity;
        this.note = noteRecord;
        this.firstState = mutableStateHolder;
        this.secondState = mutableStateHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                Composer composerImpl = composer;
                // Draws unless the two lowest change bits equal 2 and the composer is skipping.
                // For example, flags of 2 while skipping jump to the group end, while flags of 0
                // always draw.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    MutableState mutableStateHolder = this.firstState;
                    boolean booleanValue = ((Boolean) mutableStateHolder.getValue()).booleanValue();
                    composerImpl.startReplaceableGroup(1110335560);
                    Object remembered = composerImpl.rememberedValue();
                    // The dismiss action is created only on the first pass and then reused from
                    // the composer's memory, since it depends only on the state object captured
                    // here.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateActionLambda(7, mutableStateHolder);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composerImpl.endReplaceableGroup();
                    long containerColor = ComposeCallsKt.surfaceContainerOf(ComposableBridge.colorScheme(composerImpl));
                    // The menu is declared before the icon. The cast to the edit activity holds
                    // because only the edit constructor sets variant 0.
                    ComposableBridge.dropdownMenu(booleanValue, function0, null, 0L, null, null, null, containerColor, 0.0f, 0.0f, null, ComposableLambdas.composable(-1551530008, composerImpl, new NoteEditMenuItems((EetNoteEditActivity) this.activity, mutableStateHolder, this.secondState, this.note)), composerImpl, 48, 48, 1916);
                    ComposableBridge.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), ComposableBridge.stringResource(composerImpl, R.string.action_more), null, 0L, composerImpl, 0, 12);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            default:
                Composer composerImpl2 = composer;
                if ((intValue & 3) != 2 || !composerImpl2.getSkipping()) {
                    composerImpl2.startReplaceableGroup(-1407754445);
                    // The cast holds because only the list constructor sets variant 1.
                    EetNotesListActivity listActivity = (EetNotesListActivity) this.activity;
                    // A non-short-circuit or makes the composer record both the activity and the
                    // note, and the click action is rebuilt when either one changed.
                    boolean changed = composerImpl2.changed(listActivity) | composerImpl2.changed(this.note);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new NotesListMenuAction(listActivity, this.note, this.firstState, this.secondState);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composerImpl2.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, NotesListComposables.iconContent, composerImpl2, 805306368, 510);
                    return unit;
                }
                composerImpl2.skipToGroupEnd();
                return unit;
        }
    }
}
