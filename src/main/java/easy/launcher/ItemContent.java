package easy.launcher;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;
import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.ralvolia.feature.notes.ui.NoteEditScreenKt;

import easy.launcher.workspace.NegativeOneCardsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A negative-one feed item or a screen's content, chosen by mode: 1 the note editor's fields (data
 * the editor, first its state, second whether to ask to save; scope the scaffold's padding), 3 the
 * offers card (first opens the list, second an offer), 4 the featured photo (first refreshes, second
 * takes the tapped photo), 5 a row of photos (second takes the tapped photo), 6 the weather card
 * (first opens weather, second refreshes it).
 */
public final class ItemContent implements Function3 {
    public final Object data;
    public final int mode;
    public final Object first;
    public final Object second;

    public ItemContent(Object data, int mode, Object first, Object second) {
        this.data = data;
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        switch (mode) {
            case 1:
                NoteEditScreenKt.NoteEditFields((PaddingValues) scope, (EetNoteEditActivity) data, (State) first, (MutableState) second, composer, 0);
                break;
            case 3:
                NegativeOneCardsKt.OffersCard((List) data, (Function0) first, (Function1) second, composer, 0);
                break;
            case 4:
                NegativeOneCardsKt.PhotoCard((PhotoOfTheDay) data, (Function0) first, (Function1) second, composer, 0);
                break;
            case 5:
                NegativeOneCardsKt.PhotoRow((List) data, (Function1) second, composer, 0);
                break;
            case 6:
                NegativeOneCardsKt.WeatherCard((DefaultImage) data, (Function0) first, (Function0) second, composer, 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
