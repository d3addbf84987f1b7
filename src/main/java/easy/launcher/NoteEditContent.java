/*
 * Composable content for the note editor, built as four nested lambdas that share the activity and
 * three state holders. Any variant other than 0 to 2 calls ScaffoldHelper.display with variant 2.
 * Variant 2 provides the activity's providedValue as the ViewModelStore owner around variant 1,
 * and variant 1 lays out NoteEditScaffold with variant 0 and an ItemContent. Variant 0 draws the
 * top app bar.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.NoteEditNavigationContent;
import com.ralvolia.feature.notes.ui.NoteEditScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoteEditContent implements Function2 {
    /**
     * Chooses the invoke branch: 0 is the top bar, 1 the scaffold, 2 the local provider, and any
     * other value the display wrapper.
     */
    public final int variant;
    public final EetNoteEditActivity activity;
    public final MutableState titleState;
    public final MutableState contentState;
    public final MutableState actionState;

    /**
     * Stores the same fields as the other constructor, which differs only in parameter order; here
     * the activity comes first.
     */
    public NoteEditContent(EetNoteEditActivity eetNoteEditActivity, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, int i) {
        this.variant = i;
        this.activity = eetNoteEditActivity;
        this.titleState = mutableStateHolder;
        this.contentState = mutableStateHolder2;
        this.actionState = mutableStateHolder3;
    }

    /**
     * Title-first order, used by the inner levels when they build variants 0 and 1.
     */
    public NoteEditContent(MutableState mutableStateHolder, EetNoteEditActivity eetNoteEditActivity, MutableState mutableStateHolder2, MutableState mutableStateHolder3, int i) {
        this.variant = i;
        this.titleState = mutableStateHolder;
        this.activity = eetNoteEditActivity;
        this.contentState = mutableStateHolder2;
        this.actionState = mutableStateHolder3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two changed bits equal 2 and the composer is skipping;
                // any other bits recompose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The current colour scheme is read from its CompositionLocal through the
                    // composer's consume.
                    CompositionLocal tokensLocal = ColorSchemeKt.getLocalColorScheme();
                    Composer composerImpl = composer;
                    // The colour scheme gives the app bar its colours: primary behind, on-primary for
                    // the title and the icons.
                    TopAppBarColors paddings = NoteEditScreenKt.noteTopAppBarColors((ColorScheme) composerImpl.consume(tokensLocal), composer, 0);
                    // The title slot shows TitleSlot over titleState. NoteEditNavigationContent
                    // and NoteBody, which receives all three states, fill the later composable
                    // slots.
                    AppBarKt.TopAppBar(ComposableLambdas.composable(-509667386, composer, new TitleSlot(6, this.titleState)), null, ComposableLambdas.composable(546813512, composer, new NoteEditNavigationContent(this.activity)), ComposableLambdas.composable(67896113, composer, new NoteBody(this.titleState, this.activity, this.contentState, this.actionState)), null, paddings, null, composer, 3462, 82);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Variant 0 becomes the scaffold's second argument. ItemContent receives the
                    // title and action state but not the content state.
                    NoteEditScreenKt.NoteEditScaffold(null, ComposableLambdas.composable(-284572926, composer2, new NoteEditContent(this.titleState, this.activity, this.contentState, this.actionState, 0)), null, null, null, 0, 0L, 0L, null, ComposableLambdas.composable(-1669504169, composer2, new ItemContent(this.activity, 1, this.titleState, this.actionState)), composer2, 805306416);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Makes the activity's providedValue the LocalViewModelStoreOwner for
                    // everything below, so view models looked up inside resolve against it.
                    CompositionLocalKt.CompositionLocalProvider(LocalViewModelStoreOwner.INSTANCE.provides(this.activity.providedValue), ComposableLambdas.composable(1780984390, composer3, new NoteEditContent(this.titleState, this.activity, this.contentState, this.actionState, 1)), composer3, 56);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Outermost level: passes variant 2 to ScaffoldHelper.display.
                    ScaffoldHelper.display(ComposableLambdas.composable(-29964538, composer4, new NoteEditContent(this.activity, this.titleState, this.contentState, this.actionState, 2)), composer4, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
