/*
 * Maps LayoutDirection ordinals to the labels of a switch, with Ltr mapped to 1 and Rtl to 2.
 */
package easy.launcher;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDirectionSwitchMap2 {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] mapping = new int[LayoutDirection.values().length];
        mapping[LayoutDirection.Ltr.ordinal()] = 1;
        mapping[LayoutDirection.Rtl.ordinal()] = 2;
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = mapping;
    }
}
