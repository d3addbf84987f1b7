/*
 * Maps each Orientation ordinal to a case number: Vertical to 1, Horizontal to 2, and any other
 * value to 0. A NoSuchFieldError for a missing constant is caught and leaves that slot at 0.
 */
package easy.launcher;

import androidx.compose.foundation.gestures.Orientation;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$gestures$Orientation;

    static {
        int[] iArr = new int[Orientation.values().length];
        try {
            iArr[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$foundation$gestures$Orientation = iArr;
    }
}
