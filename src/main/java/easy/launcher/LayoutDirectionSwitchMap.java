/*
 * Builds a lookup from LayoutDirection ordinal to a case number for switch statements: Ltr gives
 * 1, Rtl gives 2, and any other direction stays 0.
 */
package easy.launcher;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Maps each {@link LayoutDirection} ordinal to a switch case index.
 */
public abstract class LayoutDirectionSwitchMap {

    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] cases = new int[LayoutDirection.values().length];
        // Each slot is set in its own try, so a missing enum constant leaves only that slot at 0.
        try {
            cases[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = cases;
    }
}
