/*
 * Runs one of two UI callbacks when invoked. Kind 0 tears down a cached ad and then runs a
 * follow-up. Kind 1 submits review text from the current Activity and switches the review screen
 * on success.
 */
package easy.launcher;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.State;

import com.ralvolia.core.ads.activity.AdCacheEntry;
import com.ralvolia.core.ads.activity.AdsManager;
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 for two actions picked by kind; what arg1 to arg4 hold and their cast types
 * depend on kind, so a wrong argument fails with ClassCastException.
 */
public final class ForegroundAction implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ForegroundAction(int kind, Object arg1,
          Object arg2, Object arg3, Object arg4) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AdCacheEntry entriesToDestroy = (AdCacheEntry) this.arg1;
                // Removal happens only when the entry's state is a PushConstants; then the cache
                // entry under key arg3 is removed, its ad destroyed and its callback cleared.
                if (entriesToDestroy.state instanceof PushConstants) {
                    AdCacheEntry cached = (AdCacheEntry) ((AdsManager) this.arg2).cache.remove((String) this.arg3);
                    if (cached != null) {
                        cached.ad.destroy();
                        cached.callback = null;
                    }
                }
                ((Function0) this.arg4).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = null;
                // The text is read from State at invoke time, so the latest typed value is sent.
                String reviewText = (String) ((State) this.arg4).getValue();
                ReviewViewModel reviewer = (ReviewViewModel) this.arg1;
                Context context = (Context) this.arg2;
                // A non-Activity context skips submission entirely and leaves the screen
                // unchanged.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    Object outcome = ((ReviewSubmitter) this.arg3).submit(activity, reviewText);
                    // Kotlin boxes a failed Result as Result.Failure, so any other outcome counts
                    // as success and moves the review to RATING_PROVIDED.
                    if (!(outcome instanceof Result.Failure)) {
                        reviewer.showScreen(ReviewScreen.RATING_PROVIDED);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No ForegroundAction " + this.kind);
        }
    }
}
