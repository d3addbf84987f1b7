/*
 * A composable lambda that Compose calls with its composer and change bits. When skipping is
 * allowed it reuses the earlier output; otherwise kind 6 draws the note editor's title, and any
 * other kind draws nothing.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.notes.ui.NoteEditScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An app bar's title by kind: 6 the note editor's (NoteEditTitle). */
public final class TitleSlot implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final Object state;

    public TitleSlot(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // A low two-bit value of 2 means the parameters are unchanged, so when the composer may
        // skip, the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 6) {
            NoteEditScreenKt.NoteEditTitle(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
