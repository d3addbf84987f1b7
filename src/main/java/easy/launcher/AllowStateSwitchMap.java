/*
 * Builds a lookup table from each AllowState ordinal to a switch case number: ALLOWED maps to 1,
 * BLOCKED to 2 and FOLLOWED to 3, and every other slot stays at 0.
 */
package easy.launcher;

import easy.launcher.news.data.entity.AllowState;

public abstract class AllowStateSwitchMap {
    public static final int[] $SwitchMap$easy$launcher$news$data$entity$AllowState;

    // Maps each AllowState ordinal to the case index used by switch statements.
    static {
        int[] ordinals = new int[AllowState.values().length];
        // Each constant is set in its own try block, so a constant missing at run time leaves its
        // slot at 0 and a switch over it takes its default branch.
        try {
            ordinals[AllowState.ALLOWED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AllowState.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AllowState.FOLLOWED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$easy$launcher$news$data$entity$AllowState = ordinals;
    }
}
