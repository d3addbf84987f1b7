/*
 * Lookup table that maps each text Handle constant's ordinal to a small case number: Cursor to 1,
 * SelectionStart to 2 and SelectionEnd to 3. Any other ordinal stays 0. Each entry sits in its own
 * try block, so a constant that is missing at runtime only leaves its slot at 0.
 */
package easy.launcher;

import androidx.compose.foundation.text.Handle;

public abstract class HandleSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$foundation$text$Handle;

    static {
        int[] iArr = new int[Handle.values().length];
        try {
            iArr[Handle.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Handle.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Handle.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$foundation$text$Handle = iArr;
    }
}
