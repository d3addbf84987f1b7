package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;

import easy.launcher.workspace.NegativeOneCardsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A negative-one feed item, chosen by mode: 3 the offers card (first opens the list, second an
 * offer), 4 the featured photo (first refreshes, second takes the tapped photo), 5 a row of photos
 * (second takes the tapped photo), 6 the weather card (first opens weather, second refreshes it).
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
