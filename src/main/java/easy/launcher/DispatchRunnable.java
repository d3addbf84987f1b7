package easy.launcher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity;
import com.ralvolia.feature.wallpapers.ui.preview.BitmapRegionTileSource.BitmapSource.State;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer.schedule.indexingTask.1;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.microsoft.clarity.i.r;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several fixed actions chosen by kind. Target and argument are cast to the types that
 * kind expects, so a mismatched pair fails with ClassCastException only when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object contextArg = argument;
        Object instance = target;
        // Any kind outside 0 to 11, negative values included, falls through to the default branch.
        switch (kind) {
            case 0: ((TileRequest) instance).callback.onTile((Tile) contextArg, 3); break;
            case 1: {
                final Runnable command = (Runnable) instance;
                final CompletionSignal token = (CompletionSignal) contextArg;
                // The finally block signals the token even when the command throws, so anything
                // waiting on it is released; the exception still propagates.
                try {
                    command.run();
                    return;
                } finally {
                    token.signal();
                }
            }
            case 2: UnclosedAdDetector.a((UnclosedAdDetector) instance, (String) contextArg); break;
            case 3: UserMetadata.b((UserMetadata) instance, (List) contextArg); break;
            case 4: ViewIndexer.b((ViewIndexer) instance, (1) contextArg); break;
            case 5: ViewIndexer.a((String) instance, (ViewIndexer) contextArg); break;
            case 6: VungleInternal.a((BidTokenCallback) instance, (Lazy) contextArg); break;
            case 7: VungleWebClient.a((VungleWebClient) instance, (WebView) contextArg); break;
            case 8: {
                int stable = WallpaperPreviewActivity.stable;
                WallpaperPreviewActivity activity = (WallpaperPreviewActivity) contextArg;
                // If the source did not reach LOADED, a failure message is shown and the activity
                // finishes; otherwise only the options menu is rebuilt.
                if ((State) ((WallpaperTileSource) instance).state
                        != State.LOADED) {
                    PermissionChecker.showToast(activity, StringIds.wallpaper_load_fail);
                    activity.finish();
                } else {
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            case 9: bo.app.gp.a((Bitmap) instance, (ImageView) contextArg); break;
            case 10: com.microsoft.clarity.k.n.a((com.microsoft.clarity.k.n) instance, (Activity) contextArg); break;
            case 11: r.a((r) instance, (Activity) contextArg); break;
            default: com.microsoft.clarity.i.r.a((r) instance, (Function1) contextArg); break;
        }
    }
}
