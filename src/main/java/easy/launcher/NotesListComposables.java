/*
 * Holds a composable lambda that is built once as a static field, so every use of the notes list's
 * display-mode icon shares one instance. The lambda draws the filled list icon with its localized
 * description.
 */
package easy.launcher;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ListKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable lambdas of the notes list that capture nothing, made once. */
public final class NotesListComposables {
    private NotesListComposables() {}

    /** The display-mode button's icon (NotesAppBarContent 1). */
    public static final Function3 iconContent = ComposableLambdaKt.composableLambdaInstance(-1850136712, false,
            (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> {
                // When the change bits show nothing new and the composer is skipping, the earlier
                // output is kept rather than drawn again.
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableBridge.icon(ListKt.getList(Icons.Filled.INSTANCE), ComposableBridge.stringResource(composer, R.string.notes_display_mode), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            });
}
