/*
 * Table indexed by Scroller.Direction ordinal that gives BACKWARD case number 1 and FORWARD case
 * number 2, leaving any other constant at 0.
 */
package easy.launcher;

import sh.calvin.reorderable.Scroller;

public abstract class ScrollDirectionMap {

    public static final int[] $SwitchMap$sh$calvin$reorderable$Scroller$Direction;

    static {
        // Each store catches NoSuchFieldError, so the table still loads if a constant is absent at
        // runtime; that entry then stays 0.
        int[] ordinals = new int[Scroller.Direction.values().length];
        try {
            ordinals[Scroller.Direction.BACKWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Scroller.Direction.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sh$calvin$reorderable$Scroller$Direction = ordinals;
    }
}
