/*
 * A composable row body that renders the model's text through RowModelText. It skips instead when
 * the changed flags and the composer allow it.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row bodies chosen by kind; kind 1 (ScreenContentLambda 1) is the text of a scrolling,
 * selectable page.
 */
public final class RowContentLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final RowModel model;
    public final MutableState state;

    public RowContentLambda(int kind, RowModel model, MutableState state) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When both checks pass, the group is skipped and the previously composed text is kept.
        // Otherwise the text is composed again.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RowModelKt.RowModelText(model, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
