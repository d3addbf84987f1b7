package easy.launcher;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Helpers for screens: whether an activity can still show things, and string resources in Compose. */
public final class OnBackPressedRegistrar {
    private OnBackPressedRegistrar() {
    }

    public static boolean isActivityUsable(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The home screen the context belongs to, or null. */
    public static Launcher getLauncher(android.content.Context context) {
        return Launcher.getLauncher(context);
    }

    public static String getString(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
