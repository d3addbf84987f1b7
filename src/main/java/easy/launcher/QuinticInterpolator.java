/*
 * Quintic easing curve: type 0 eases in with input^5, and every other type eases out with (input -
 * 1)^5 + 1. For example, input 0.5 gives 0.03125 when easing in and 0.96875 when easing out; both
 * curves map 0 to 0 and 1 to 1.
 */
package easy.launcher;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    public final int easingType;

    public QuinticInterpolator(int easingType) {
        this.easingType = easingType;
    }

    @Override
    public final float getInterpolation(float input) {
        return switch (easingType) {
            case 0 -> input * input * input * input * input;
            case 1 -> (input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1;
            case 2 -> (input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1;
            case 3 -> (input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1;
            default -> (input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1;
        };
    }
}
