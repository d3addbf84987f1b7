/*
 * Immutable set of 21 packed colors for a switch, compared and hashed field by field. Only four of
 * them are read here for drawing: thumbColor and trackColor each pick between an enabled and a
 * disabled color and return it as state through the composer. The pressed, hovered, focused, icon,
 * text and other colors take part only in equals and hashCode. A new color therefore has to be
 * added to the constructor, equals and hashCode together.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.ULong;

public final class SwitchColors implements ComponentColors {
    public final long enabledTrackColor;
    public final long disabledTrackColor;
    public final long disabledThumbColor;
    public final long enabledThumbColor;
    public final long pressedThumbColor;
    public final long pressedTrackColor;
    public final long hoveredThumbColor;
    public final long hoveredTrackColor;
    public final long focusedThumbColor;
    public final long focusedTrackColor;
    public final long checkedIconColor;
    public final long uncheckedIconColor;
    public final long errorColor;
    public final long outlineColor;
    public final long iconColor;
    public final long dividerColor;
    public final long surfaceColor;
    public final long textColor;
    public final long disabledTextColor;
    public final long hintColor;
    public final long shadowColor;

    /**
     * Arguments are stored in declaration order; since every one is a long, swapping two at a call
     * site still compiles and silently exchanges the colors.
     */
    public SwitchColors(long enabledTrackColor, long disabledTrackColor, long disabledThumbColor, long enabledThumbColor, long pressedThumbColor, long pressedTrackColor, long hoveredThumbColor, long hoveredTrackColor, long focusedThumbColor, long focusedTrackColor, long checkedIconColor, long uncheckedIconColor, long errorColor, long outlineColor, long iconColor, long dividerColor, long surfaceColor, long textColor, long disabledTextColor, long hintColor, long shadowColor) {
        this.enabledTrackColor = enabledTrackColor;
        this.disabledTrackColor = disabledTrackColor;
        this.disabledThumbColor = disabledThumbColor;
        this.enabledThumbColor = enabledThumbColor;
        this.pressedThumbColor = pressedThumbColor;
        this.pressedTrackColor = pressedTrackColor;
        this.hoveredThumbColor = hoveredThumbColor;
        this.hoveredTrackColor = hoveredTrackColor;
        this.focusedThumbColor = focusedThumbColor;
        this.focusedTrackColor = focusedTrackColor;
        this.checkedIconColor = checkedIconColor;
        this.uncheckedIconColor = uncheckedIconColor;
        this.errorColor = errorColor;
        this.outlineColor = outlineColor;
        this.iconColor = iconColor;
        this.dividerColor = dividerColor;
        this.surfaceColor = surfaceColor;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.hintColor = hintColor;
        this.shadowColor = shadowColor;
    }

    /**
     * The result depends only on enabled: true gives enabledThumbColor and false gives
     * disabledThumbColor, wrapped in ColorValue before being handed to the composer.
     */
    public final ValueState thumbColor(boolean enabled, Composer composer) {
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.W(-1446422485);
        ValueState state = androidx.compose.runtime.d.m(new ColorValue(enabled ? this.enabledThumbColor : this.disabledThumbColor), composerImpl);
        composerImpl.p(false);
        return state;
    }

    /**
     * Same pattern for the track: enabled picks enabledTrackColor, otherwise disabledTrackColor,
     * with its own integer key 9804418.
     */
    public final ValueState trackColor(boolean enabled, Composer composer) {
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.W(9804418);
        ValueState state = androidx.compose.runtime.d.m(new ColorValue(enabled ? this.enabledTrackColor : this.disabledTrackColor), composerImpl);
        composerImpl.p(false);
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof; because the class is final, the two
        // give the same answer.
        if (obj == null || SwitchColors.class != obj.getClass()) {
            return false;
        }
        SwitchColors switchColors = (SwitchColors) obj;
        // Each of the 21 colors is compared as a raw 64-bit value, and the first mismatch
        // short-circuits to false.
        return ULong.equals_impl0(this.enabledTrackColor, switchColors.enabledTrackColor) && ULong.equals_impl0(this.disabledTrackColor, switchColors.disabledTrackColor) && ULong.equals_impl0(this.disabledThumbColor, switchColors.disabledThumbColor) && ULong.equals_impl0(this.enabledThumbColor, switchColors.enabledThumbColor) && ULong.equals_impl0(this.pressedThumbColor, switchColors.pressedThumbColor) && ULong.equals_impl0(this.pressedTrackColor, switchColors.pressedTrackColor) && ULong.equals_impl0(this.hoveredThumbColor, switchColors.hoveredThumbColor) && ULong.equals_impl0(this.hoveredTrackColor, switchColors.hoveredTrackColor) && ULong.equals_impl0(this.focusedThumbColor, switchColors.focusedThumbColor) && ULong.equals_impl0(this.focusedTrackColor, switchColors.focusedTrackColor) && ULong.equals_impl0(this.checkedIconColor, switchColors.checkedIconColor) && ULong.equals_impl0(this.uncheckedIconColor, switchColors.uncheckedIconColor) && ULong.equals_impl0(this.errorColor, switchColors.errorColor) && ULong.equals_impl0(this.outlineColor, switchColors.outlineColor) && ULong.equals_impl0(this.iconColor, switchColors.iconColor) && ULong.equals_impl0(this.dividerColor, switchColors.dividerColor) && ULong.equals_impl0(this.surfaceColor, switchColors.surfaceColor) && ULong.equals_impl0(this.textColor, switchColors.textColor) && ULong.equals_impl0(this.disabledTextColor, switchColors.disabledTextColor) && ULong.equals_impl0(this.hintColor, switchColors.hintColor) && ULong.equals_impl0(this.shadowColor, switchColors.shadowColor);
    }

    @Override
    public final int hashCode() {
        // Starts from enabledTrackColor's hash times 31. Each nested combineHash call then takes
        // the running value, 31 and the next color in declaration order up to hintColor.
        // shadowColor's hash is added last, outside the nesting. The fields covered are the same
        // 21 that equals compares.
        return ULong.hashCode_impl(this.shadowColor) + StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(ULong.hashCode_impl(this.enabledTrackColor) * 31, 31, this.disabledTrackColor), 31, this.disabledThumbColor), 31, this.enabledThumbColor), 31, this.pressedThumbColor), 31, this.pressedTrackColor), 31, this.hoveredThumbColor), 31, this.hoveredTrackColor), 31, this.focusedThumbColor), 31, this.focusedTrackColor), 31, this.checkedIconColor), 31, this.uncheckedIconColor), 31, this.errorColor), 31, this.outlineColor), 31, this.iconColor), 31, this.dividerColor), 31, this.surfaceColor), 31, this.textColor), 31, this.disabledTextColor), 31, this.hintColor);
    }
}
