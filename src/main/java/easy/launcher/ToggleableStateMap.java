/*
 * Switch table that maps each ToggleableState ordinal to a case label: 1 for On, 2 for Off, 3 for
 * Indeterminate, with any other ordinal left at 0.
 */
package easy.launcher;

import androidx.compose.ui.state.ToggleableState;

public abstract class ToggleableStateMap {
    public static final int[] $SwitchMap$androidx$compose$ui$state$ToggleableState;

    static {
        int[] ordinals = new int[ToggleableState.values().length];
        // Each entry is guarded by NoSuchFieldError, so a ToggleableState lacking that constant at
        // runtime leaves its slot 0 instead of failing class initialization.
        try {
            ordinals[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ToggleableState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ToggleableState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$state$ToggleableState = ordinals;
    }
}
