package easy.launcher;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Lets lowered Kotlin code call composables with a Composer: Kotlin itself cannot pass a Composer
 * to a composable.
 */
public final class ComposableBridge {
    private ComposableBridge() {}

    public static void historyItemRow(HistoryItemWithTimestamp item, Function0<Unit> onClick, Composer composer, int changed) {
        HistoryItemsKt.HistoryItemRow(item, onClick, composer, changed);
    }

    public static void item(LazyListScope scope, Object key, Function3 content) {
        scope.item(key, null, content);
    }

    public static ColorScheme colorScheme(Composer composer) {
        return (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    public static void topAppBar(Function2 title, Function2 navigationIcon, Function3 actions, long containerColor,
                                 Composer composer, int changed) {
        ComposeCallsKt.ColoredTopAppBar(title, navigationIcon, actions, containerColor, composer, changed);
    }
}
