/*
 * Wraps another ClockModel and forwards every getter and setter to it. It also keeps both hand
 * angles in radians and an angleState built by fu2.a from the hand that the current mode selects.
 * shortestAngleTo reads the current value back from angleState.
 */
package easy.launcher;

import kotlin.jvm.functions.Function1;

public final class AnimatedClockModel implements ClockModel {
    public androidx.compose.animation.core.a angleState;
    public final androidx.compose.foundation.q dragState;
    public float hourAngle;
    public float minuteAngle;
    public final ClockModel model;

    public AnimatedClockModel(ClockModel clockModel) {
        this.model = clockModel;
        // One hour is π/6 radians, and the −π/2 offset puts hour 0 at −π/2, so hour 15 gives 3·π/6
        // − π/2 = 0. angleState starts from this hour angle whatever the mode is.
        float initialHourAngle = ((clockModel.getHour() % 12) * 0.5235988f) - 1.5707964f;
        this.hourAngle = initialHourAngle;
        // One minute is π/30 radians with the same offset, so minute 15 gives 0.
        this.minuteAngle = (clockModel.getMinute() * 0.10471976f) - 1.5707964f;
        this.angleState = fu2.a(initialHourAngle);
        this.dragState = new androidx.compose.foundation.q();
    }

    // Wraps an angle into the range [0, 2π).
    public static float normalizeAngle(float f) {
        double d = f % 6.283185307179586d;
        // Java's % keeps the dividend's sign, so one shift by 2π is enough, and −π/2 becomes about
        // 4.712.
        if (d < 0.0d) {
            d += 6.283185307179586d;
        }
        return (float) d;
    }

    @Override
    public final int getHour() {
        return this.model.getHour();
    }

    @Override
    public final int getMinute() {
        return this.model.getMinute();
    }

    @Override
    public final int getMode() {
        return this.model.getMode();
    }

    @Override
    public final boolean isAnimating() {
        return this.model.isAnimating();
    }

    @Override
    public final boolean isSelected() {
        return this.model.isSelected();
    }

    @Override
    public final void setEnabledState(boolean z) {
        this.model.setEnabledState(z);
    }

    @Override
    public final void setHour(int i) {
        // The angle comes from the argument, not from the model. angleState changes only while
        // ClockModes.matches reports mode 0.
        this.hourAngle = ((i % 12) * 0.5235988f) - 1.5707964f;
        ClockModel clockModel = this.model;
        clockModel.setHour(i);
        if (ClockModes.matches(clockModel.getMode(), 0)) {
            this.angleState = fu2.a(this.hourAngle);
        }
    }

    @Override
    public final void setMinute(final int i) {
        this.minuteAngle = (i * 0.10471976f) - 1.5707964f;
        final ClockModel clockModel = this.model;
        clockModel.setMinute(i);
        if (ClockModes.matches(clockModel.getMode(), 1)) {
            this.angleState = fu2.a(this.minuteAngle);
        }
        // While the snapshot handle is current, the model's own minute is read back and written
        // again. The finally block restores the previous handle and read observer even if that
        // call throws.
        final SnapshotHandle snapshot = DefaultLauncherChecker.currentSnapshot();
        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        SnapshotHandle previous = DefaultLauncherChecker.makeCurrent(snapshot);
        try {
            clockModel.setMinute(clockModel.getMinute());
        } finally {
            DefaultLauncherChecker.restore(snapshot, previous, readObserver);
        }
    }

    @Override
    public final void setMode(int i) {
        this.model.setMode(i);
    }

    /**
     * Brings current − target into (−π, π] in steps of 2π and returns current − delta, which is
     * the target moved by whole turns to the nearest equivalent. Current 0.1 and target 6.2 give
     * delta −6.1, then 0.183, so the result is about −0.083.
     */
    public final float shortestAngleTo(float targetAngle) {
        float current = ((Number) this.angleState.e()).floatValue();
        float delta = current - targetAngle;
        while (true) {
            if (delta <= 3.1415927f) {
                while (true) {
                    if (delta > -3.1415927f) {
                        return ((Number) this.angleState.e()).floatValue() - delta;
                    }
                    delta += 6.2831855f;
                }
            } else {
                delta -= 6.2831855f;
            }
        }
    }
}
