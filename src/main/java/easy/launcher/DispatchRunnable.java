/*
 * A Runnable whose behaviour is picked by kind, with target and argument cast to the types that
 * kind expects. Any other kind throws IllegalArgumentException.
 */
package easy.launcher;

import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity;
import com.ralvolia.feature.wallpapers.ui.preview.BitmapRegionTileSource.BitmapSource.State;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The casts in run() throw ClassCastException when target and argument do not match the kind
     * given.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object contextArg = argument;
        Object instance = target;
        switch (kind) {
            case 1: {
                final Runnable command = (Runnable) instance;
                final CompletionSignal token = (CompletionSignal) contextArg;
                // The signal is sent in finally, so a waiter is released even when the command
                // throws.
                try {
                    command.run();
                    return;
                } finally {
                    token.signal();
                }
            }
            case 8: {
                int stable = WallpaperPreviewActivity.stable;
                WallpaperPreviewActivity activity = (WallpaperPreviewActivity) contextArg;
                // Any state other than LOADED counts as failure: a toast is shown and the preview
                // activity closes. Once loaded, the options menu is rebuilt instead.
                if ((State) ((WallpaperTileSource) instance).state
                        != State.LOADED) {
                    PermissionChecker.showToast(activity, R.string.wallpaper_load_fail);
                    activity.finish();
                } else {
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            default: throw new IllegalArgumentException("No DispatchRunnable " + kind);
        }
    }
}
