package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity;
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivityKt;

import easy.launcher.qrscanner.fragment.main.MainScreenActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A lazy list row of an item and the listener of its taps, chosen by kind: 10 is a QR create type
 * (ScanTypeItem, MainScreenActions); 12 is a sponsored posts list's first post (SponsoredPost,
 * SponsoredPostsActivity).
 */
public final class ComposableRowLambda implements Function3 {
    public final int kind;
    public final Object item;
    public final Object listener;

    public ComposableRowLambda(int kind, Object item, Object listener) {
        this.kind = kind;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        if ((((Number) p3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 10:
                QrCreateListKt.ScanTypeRow((ScanTypeItem) item, (MainScreenActions) listener, composer, 0);
                return Unit.INSTANCE;
            case 12:
                SponsoredPostsActivityKt.SponsoredPostRow((SponsoredPostsActivity) listener, (SponsoredPost) item, 0, composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
