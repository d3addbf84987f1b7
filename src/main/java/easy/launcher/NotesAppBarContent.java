package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.EetNotesListActivity;
import com.ralvolia.feature.notes.ui.NotesListMenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for the notes app bars. The variant chosen by the constructor picks the
 * edit-screen overflow menu (0) or the list-screen action (1). The activity field holds the
 * matching activity type.
 */
public final class NotesAppBarContent implements Function2 {
    public final MutableStateHolder firstState;
    public final BaseActivity activity;
    public final NoteRecord note;
    public final MutableStateHolder secondState;
    public final int variant;

    public NotesAppBarContent(EetNoteEditActivity eetNoteEditActivity, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, NoteRecord noteRecord) {
        this.variant = 0;
        this.firstState = mutableStateHolder;
        this.activity = eetNoteEditActivity;
        this.note = noteRecord;
        this.secondState = mutableStateHolder2;
    }

    public NotesAppBarContent(EetNotesListActivity eetNotesListActivity, NoteRecord noteRecord, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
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
        // Any variant other than 0 takes the list-screen branch.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
                // The body runs unless the low two bits of the flags equal 2 and x() reports true.
                // In that case only P() is called.
                if ((intValue & 3) != 2 || !composerImpl.x()) {
                    MutableStateHolder mutableStateHolder = this.firstState;
                    boolean booleanValue = ((Boolean) mutableStateHolder.getValue()).booleanValue();
                    composerImpl.W(1110335560);
                    // The toggle action is built once, when J() returns EmptyMarker3.EMPTY, and
                    // stored with h0. Later passes reuse it, so it always captures the first state
                    // holder.
                    Object remembered = composerImpl.J();
                    if (remembered == EmptyMarker3.EMPTY) {
                        remembered = new StateAction(7, mutableStateHolder);
                        composerImpl.h0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composerImpl.p(false);
                    long containerColor = ((ThemeColors) composerImpl.k(androidx.compose.material3.s.a)).containerColor;
                    // The menu's expanded flag is read from firstState, and the same holder goes
                    // to the menu items. The toggle and the items therefore share one state.
                    androidx.compose.material3.d.a(booleanValue, function0, null, 0L, null, null, null, containerColor, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(-1551530008, composerImpl, new NoteEditMenuItems((EetNoteEditActivity) this.activity, mutableStateHolder, this.secondState, this.note)), composerImpl, 48, 48, 1916);
                    androidx.compose.material3.w0.b(BitPacker.moreIcon(), CommonUtils.getString(composerImpl, StringIds.action_more), null, 0L, composerImpl, 0, 12);
                    return unit;
                }
                composerImpl.P();
                return unit;
            default:
                androidx.compose.runtime.c composerImpl2 = (androidx.compose.runtime.c) composer;
                if ((intValue & 3) != 2 || !composerImpl2.x()) {
                    composerImpl2.W(-1407754445);
                    EetNotesListActivity listActivity = (EetNotesListActivity) this.activity;
                    // Both checks must run, so the non-short-circuit | is used. The remembered
                    // action is rebuilt whenever the activity or the note changes.
                    boolean changed = composerImpl2.i(listActivity) | composerImpl2.i(this.note);
                    Object remembered2 = composerImpl2.J();
                    if (changed || remembered2 == EmptyMarker3.EMPTY) {
                        remembered2 = new NotesListMenuAction(listActivity, this.note, this.firstState, this.secondState);
                        composerImpl2.h0(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composerImpl2.p(false);
                    androidx.compose.material3.c.p(function02, null, false, null, null, null, null, null, null, NotesListComposables.iconContent, composerImpl2, 805306368, 510);
                    return unit;
                }
                composerImpl2.P();
                return unit;
        }
    }
}
