/*
 * Builds ordinal-to-case tables so that switch statements can branch on the ScrollbarsOrientation
 * and Compose gesture Orientation enums. Vertical maps to 1 and Horizontal to 2, and any other
 * ordinal stays 0.
 */
package easy.launcher;

import androidx.compose.foundation.gestures.Orientation;

import com.gigamole.composescrollbars.config.ScrollbarsOrientation;

public abstract class ScrollbarOrientationMap {
    public static final int[] $SwitchMap$com$gigamole$composescrollbars$config$ScrollbarsOrientation;

    static {
        int[] scrollbarOrientations = new int[ScrollbarsOrientation.values().length];
        // Each entry is guarded, so a constant missing from the enum at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            scrollbarOrientations[ScrollbarsOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scrollbarOrientations[ScrollbarsOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gigamole$composescrollbars$config$ScrollbarsOrientation = scrollbarOrientations;
        int[] gestureOrientations = new int[Orientation.values().length];
        try {
            gestureOrientations[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            gestureOrientations[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
