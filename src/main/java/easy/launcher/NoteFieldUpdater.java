package easy.launcher;

import com.ralvolia.feature.notes.ui.EetNoteEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NoteFieldUpdater implements Function1 {
    public final EetNoteEditActivity activity;
    public final int kind;

    public NoteFieldUpdater(EetNoteEditActivity activity, int id) {
        this.kind = id;
        this.activity = activity;
    }

    // Kind 0 stores the text, cut to 64 chars, in the first text field of the note state;
    // other kinds store it, cut to 2048 chars, in the second. Both then notify the view model.
    @Override
    public Object invoke(Object obj) {
        String text = (String) obj;
        switch (this.kind) {
            case 0: {
                StateHolder viewModel = EetNoteEditActivity.getViewModel(this.activity);
                // At most 64 chars are kept, and shorter or empty text passes through unchanged.
                String value = StringsKt.take(text, 64);
                MutableStateFlow state = viewModel.mutableState;
                // The state is replaced with a new copy built from its current value, not changed
                // in place. The view model is told only after the write.
                state.setValue(EditorState.copyWith((EditorState) state.getValue(), 0L, value, null, false, 0L, 0L, 61));
                viewModel.refreshDirty();
                return Unit.INSTANCE;
            }
            default: {
                StateHolder viewModel = EetNoteEditActivity.getViewModel(this.activity);
                // Longer limit for this field: 2048 chars, with the same truncation rule.
                String value = StringsKt.take(text, 2048);
                MutableStateFlow state = viewModel.mutableState;
                state.setValue(EditorState.copyWith((EditorState) state.getValue(), 0L, null, value, false, 0L, 0L, 59));
                viewModel.refreshDirty();
                return Unit.INSTANCE;
            }
        }
    }
}
