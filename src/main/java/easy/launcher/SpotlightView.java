package easy.launcher;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The message layer of a spotlight tour: it fills the dimmed layer and shows one step's text next
 * to the step's target, below it when the target is in the upper half of the screen, else above.
 */
public final class SpotlightView extends FrameLayout {
    /** The horizontal placement of a message when the caller gives none: centred on the target. */
    public static final int DEFAULT_FLAGS = Gravity.CENTER_HORIZONTAL;

    public final TextView message;

    public SpotlightView(Context context) {
        super(context);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        message.setVisibility(GONE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static void showDefault(SpotlightView spotlightView, View target, CharSequence text) {
        spotlightView.show(target, text, DEFAULT_FLAGS);
    }

    /**
     * Shows text next to target; gravity places it horizontally (START: from the target's left
     * edge, END: up to its right edge, CENTER_HORIZONTAL: centred on it).
     */
    public void show(View target, CharSequence text, int gravity) {
        int[] own = new int[2];
        getLocationInWindow(own);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int left = location[0] - own[0];
        int top = location[1] - own[1];
        View parent = getParent() instanceof View ? (View) getParent() : getRootView();
        int width = parent.getWidth();
        int height = parent.getHeight();
        int margin = (int) (16 * getResources().getDisplayMetrics().density);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            params.gravity = Gravity.LEFT;
            params.leftMargin = Math.max(left, margin);
            params.rightMargin = margin;
        } else if (horizontal == Gravity.RIGHT) {
            params.gravity = Gravity.RIGHT;
            params.rightMargin = Math.max(width - left - target.getWidth(), margin);
            params.leftMargin = margin;
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
        if (top + target.getHeight() / 2 < height / 2) {
            params.gravity |= Gravity.TOP;
            params.topMargin = top + target.getHeight() + margin;
        } else {
            params.gravity |= Gravity.BOTTOM;
            params.bottomMargin = height - top + margin;
        }
        message.setGravity(params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        message.setLayoutParams(params);
        message.setText(text);
        message.setVisibility(VISIBLE);
    }

    /** Clears the message. */
    public void hide() {
        message.setText(null);
        message.setVisibility(GONE);
    }
}
