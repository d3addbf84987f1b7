/*
 * Appends a LayoutWeightElement to a modifier and requires a positive weight. Types 0 and 1 behave
 * identically, and any other type delegates to WEIGHT_FILL. In every case fill comes from the
 * caller, not from the type.
 */
package easy.launcher;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.ranges.RangesKt;

public final class WeightModifier implements WeightScope {
    public static final WeightModifier WEIGHT_NO_FILL = new WeightModifier(0);
    public static final WeightModifier WEIGHT_FILL = new WeightModifier(1);

    public final int type;

    public WeightModifier(int type) {
        this.type = type;
    }

    @Override
    public final Modifier2 modify(Modifier2 $this$modify, float weight, boolean fill) {
        return switch (this.type) {
            case 0 -> {
                // NaN also fails this check, since NaN > 0 is false; coerceAtMost then caps an
                // infinite weight at Float.MAX_VALUE.
                if (!(weight > 0.0)) Preconditions.fail("invalid weight; must be greater than zero");
                yield $this$modify.then(new LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), fill));
            }
            case 1 -> {
                if (!(weight > 0.0)) Preconditions.fail("invalid weight; must be greater than zero");
                yield $this$modify.then(new LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), fill));
            }
            // Delegating to WEIGHT_FILL reaches the type 1 branch with the same arguments.
            default -> WeightModifier.WEIGHT_FILL.modify($this$modify, weight, fill);
        };
    }
}
