package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A lazy list item without a row of its own, chosen by kind: 7 is the title of a group of QR create
 * types (ScanCategory); 10 is the native ad after a sponsored posts list's first post.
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
            case 10:
                // Keyed 0, before the ads after each five posts (AdSlotContent 4, keyed from 1).
                return new AdSlotContent((SponsoredPostsActivity) target, -1, 4).invoke(scope, composer, p3);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
