/*
 * Sets a window up for edge-to-edge drawing: content goes behind the system bars, and each bar is
 * colored from its style. The colors come from each style's a, b and c fields. An insets
 * controller matched to the API level then sets the bar icon appearance.
 */
package easy.launcher;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

public class EdgeToEdgeImpl extends EdgeToEdgeBase {
    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        int statusBarColor;
        WindowCompat.setDecorFitsSystemWindows(window, false);
        int i = 0;
        // When c is 0 the bar color is 0; otherwise b is used for a dark bar and a for a light
        // one.
        if (statusBarStyle.c == 0) {
            statusBarColor = 0;
        } else {
            statusBarColor = statusBarIsDark ? statusBarStyle.b : statusBarStyle.a;
        }
        window.setStatusBarColor(statusBarColor);
        if (navigationBarStyle.c != 0) {
            i = navigationBarIsDark ? navigationBarStyle.b : navigationBarStyle.a;
        }
        window.setNavigationBarColor(i);
        WindowContrastHelper.disableStatusBarContrast(window);
        boolean contrastEnforced = false;
        // Contrast enforcement is on only when the navigation style's c is 0, which is the same
        // case that gives that bar color 0.
        if (navigationBarStyle.c == 0) {
            contrastEnforced = true;
        }
        window.setNavigationBarContrastEnforced(contrastEnforced);
        ObjectWrapper boxingCaster = new ObjectWrapper(view);
        // API 35 and above use InsetsControllerV35, 30 to 34 use InsetsControllerV30, and older
        // versions use WindowSystemUiController.
        TemplateHelper controller = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerV35(window, boxingCaster) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerV30(window, boxingCaster) : new WindowSystemUiController(window, boxingCaster);
        // Light appearance is switched off for a bar that is dark.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
