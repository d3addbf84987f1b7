/*
 * Maps a note record to the staggered-grid span it takes: a full line in LIST display mode, a
 * single lane otherwise. The kind value picks one of two branches. Both compute the span only from
 * the captured display mode; the record is cast but never read.
 */
package easy.launcher;

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import com.ralvolia.feature.notes.ui.EetNotesListActivity;

import kotlin.jvm.functions.Function1;

public final class DisplayModeFilter implements Function1 {
    public final int kind;
    public final EetNotesListActivity.DisplayMode displayMode;

    public DisplayModeFilter(EetNotesListActivity.DisplayMode displayMode, int kind) {
        this.kind = kind;
        this.displayMode = displayMode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StaggeredGridItemSpan span;
                NoteRecord record = (NoteRecord) obj;
                // For example, in LIST mode each note spans every lane, so the grid reads as a
                // list. Any other mode places notes side by side, one lane each.
                if (this.displayMode == EetNotesListActivity.DisplayMode.LIST) {
                    span = StaggeredGridItemSpan.Companion.getFullLine();
                } else {
                    span = StaggeredGridItemSpan.Companion.getSingleLane();
                }
                return span;
            default:
                StaggeredGridItemSpan otherSpan;
                // The cast still requires a NoteRecord argument; any other type throws
                // ClassCastException.
                NoteRecord note = (NoteRecord) obj;
                if (this.displayMode == EetNotesListActivity.DisplayMode.LIST) {
                    otherSpan = StaggeredGridItemSpan.Companion.getFullLine();
                } else {
                    otherSpan = StaggeredGridItemSpan.Companion.getSingleLane();
                }
                return otherSpan;
        }
    }
}
