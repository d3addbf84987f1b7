/*
 * Reads the font scale preference from workspace preferences and folds it into the system font
 * scale to build a scaled context. It also recreates the activity when the preference has changed.
 * loadScaledConfig records the value it applied, and applyFontScale compares against that record,
 * so applyFontScale is meant to run after loadScaledConfig.
 */
package easy.launcher;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

/**
 * Helper class for updating config with new font scale preference.
 */
public final class FontScaleHelper {
    public final Activity activity;
    public float fontScale;

    public FontScaleHelper(Activity activity) {
        this.activity = activity;
        // Until loadScaledConfig runs, any stored preference other than 1 makes applyFontScale
        // report a change.
        fontScale = 1f;
    }

    /**
     * Apply the new font scale preference if it's changed.
     */
    public final boolean applyFontScale() {
        final Activity activity = this.activity;
        final String fontScaleKey = activity.getString(R.string.pref_key_accessibility_font_scale);
        final String fontScaleValue = ContextExtensionsKt.workspacePreferences(activity).get(fontScaleKey, (String) null);
        // A missing preference means 1; a value that is not a float makes parseFloat throw
        // NumberFormatException.
        final float newFontScale = fontScaleValue != null ? Float.parseFloat(fontScaleValue) : 1f;

        if (newFontScale == fontScale) return false;

        // Below Android P the recreate is posted to the main looper instead of running at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.recreate();
        } else {
            new Handler(activity.getMainLooper()).post(() -> activity.recreate());
        }
        return true;
    }

    /**
     * Load and construct new context config with new font scale preference.
     */
    public final ScaledContext loadScaledConfig(Context context) {
        final Context context1 = context;
        final String fontScaleKey = context1.getString(R.string.pref_key_accessibility_font_scale);
        final String fontScaleValue = ContextExtensionsKt.workspacePreferences(context1).get(fontScaleKey, (String) null);
        final float newFontScale = fontScaleValue != null ? Float.parseFloat(fontScaleValue) : 1f;
        this.fontScale = newFontScale;

        final float orgFontScale = Settings.System.getFloat(context.getContentResolver(),
                Settings.System.FONT_SCALE, 1f);
        // The preference multiplies the system setting: e.g. system 1.15 and preference 1.2 give
        // about 1.38.
        return new ScaledContext(context1, orgFontScale * newFontScale);
    }
}
