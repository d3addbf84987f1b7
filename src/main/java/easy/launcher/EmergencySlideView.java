/*
 * Frame layout that hosts a slide control for an emergency call. The slider gets its label text, a
 * phone icon and colors taken from the theme's widget error attributes. Completing the slide is
 * reported through an ActionDispatcher bound to the slider and this view. Every touch event is
 * also fed to a gesture detector before normal dispatch.
 */
package easy.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class EmergencySlideView extends FrameLayout {
    public final GestureDetector gestureDetector;
    public final SlideToUnlockView slider;
    public SlideCallback slideCallback;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            // The detector only observes: its result is ignored, so child views still get every
            // event through super.
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public EmergencySlideView(Context context) {
        super(context, null);
        gestureDetector = new GestureDetector(context, new GestureListenerAdapter(this, 0));
        SlideToUnlockView slideToUnlockView = new SlideToUnlockView(context);
        // Completion is not animated.
        slideToUnlockView.setAnimateCompletion(false);
        slideToUnlockView.setBumpVibration(150L);
        slideToUnlockView.setTextAppearance(Styles.TextAppearance_Material3_TitleSmall);
        slideToUnlockView.setText(context.getString(StringRes2.slide_for_emergency));
        slideToUnlockView.setSliderIcon(Drawables.ic_outline_phone_24);

        // Each color is read from the theme by obtaining a one-attribute array and reading index
        // 0, with 0 as the default when the attribute is unset. The array is recycled right away
        // because TypedArrays are pooled.
        TypedArray obtainStyledAttributes = context
                .obtainStyledAttributes(new int[]{Attrs.workspaceColorWidgetError});
        int color = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        slideToUnlockView.setIconColor(color);

        TypedArray obtainStyledAttributes2 = context
                .obtainStyledAttributes(new int[]{Attrs.workspaceColorOnWidgetError});
        int color2 = obtainStyledAttributes2.getColor(0, 0);
        obtainStyledAttributes2.recycle();
        slideToUnlockView.setTextColor(color2);

        // Icon and outer fill use the error color, while text and inner fill use the on-error
        // color.
        TypedArray obtainStyledAttributes3 = context
                .obtainStyledAttributes(new int[]{Attrs.workspaceColorWidgetError});
        int color3 = obtainStyledAttributes3.getColor(0, 0);
        obtainStyledAttributes3.recycle();
        slideToUnlockView.setOuterColor(color3);

        TypedArray obtainStyledAttributes4 = context
                .obtainStyledAttributes(new int[]{Attrs.workspaceColorOnWidgetError});
        int color4 = obtainStyledAttributes4.getColor(0, 0);
        obtainStyledAttributes4.recycle();
        slideToUnlockView.setInnerColor(color4);

        slideToUnlockView.setOnSlideCompleteListener(new ActionDispatcher(12, slideToUnlockView, this));
        this.slider = slideToUnlockView;
        // Width is MATCH_PARENT (-1) and height WRAP_CONTENT (-2); the 24dp top margin is
        // converted to pixels for this context.
        MarginLayoutParams layoutParams = new MarginLayoutParams(-1, -2);
        layoutParams.setMargins(0, ContextExtensionsKt.dpToPx(context, 24), 0, 0);
        addView(this.slider, layoutParams);
    }
}
