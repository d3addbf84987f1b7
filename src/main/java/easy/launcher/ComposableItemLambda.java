package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A lazy list item without a row of its own, chosen by kind: 7 is the title of a group of QR create
 * types (ScanCategory).
 */
public final class ComposableItemLambda implements Function3 {
    public final Object target;
    public final int kind;

    public ComposableItemLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        if ((((Number) p3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 7:
                QrCreateListKt.ScanCategoryHeader((ScanCategory) target, composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
