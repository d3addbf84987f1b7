package easy.launcher;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupProperties;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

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

    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 content) {
        scope.items(count, key, contentType, content);
    }

    public static ColorScheme colorScheme(Composer composer) {
        return (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    public static void topAppBar(Function2 title, Function2 navigationIcon, Function3 actions, long containerColor,
                                 Composer composer, int changed) {
        ComposeCallsKt.ColoredTopAppBar(title, navigationIcon, actions, containerColor, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer,
                                                 int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static void selectionContainer(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, defaults);
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** An icon button; contentDescription and tint may be left out (defaults bits 4 and 8). */
    public static void iconButton(Function0 onClick, ImageVector icon, String contentDescription, long tint, Composer composer,
                                  int changed, int defaults) {
        ComposeCallsKt.ToolbarIconButton(onClick, icon, contentDescription, composer, 0);
    }

    /** An icon in the content colour; modifier and tint are the defaults (defaults 12). */
    public static void icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        ComposeCallsKt.PlainIcon(icon, contentDescription, composer, 0);
    }

    /**
     * A dropdown menu on containerColor; the other styling arguments are the defaults (defaults
     * 1916).
     */
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
                                    ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor,
                                    float tonalElevation, float shadowElevation, BorderStroke border, Function3 content,
                                    Composer composer, int changed, int changed1, int defaults) {
        ComposeCallsKt.ColoredDropdownMenu(expanded, onDismissRequest, containerColor, content, composer, 0);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** A dialog window; properties may be left out (defaults bit 2). */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer,
                              int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }
}
