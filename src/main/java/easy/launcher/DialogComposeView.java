/*
 * Hosts dialog content in a view tied to a Window, rendering the Function2 held in contentState
 * and sizing itself around its first child. Measuring limits the child to the space left after
 * padding, and layout centers it. When the window wraps its content and that content would exceed
 * the offered height, the window is switched to match-parent. Window insets are then shrunk by the
 * gaps around the child. keepWindowSize and skipInsetAdjustment both turn off the window resize,
 * and skipInsetAdjustment also turns off the inset change.
 */
package easy.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

public final class DialogComposeView extends androidx.compose.ui.platform.a implements ViewTreeOwner, SavedStateOwner {
    public final Window window;
    public boolean keepWindowSize;
    public boolean skipInsetAdjustment;
    public boolean flag;
    public boolean shouldCreateComposition;

    public DialogComposeView(final Context context, Window window) {
        super(context);
        this.window = window;
        this.contentState = androidx.compose.runtime.d.j(androidx.compose.ui.window.e.a);
        WeakHashMap weakHashMap = ViewSupport.registry;
        // Registers this view as its own insets listener, so onApplyWindowInsets below receives
        // the insets.
        InsetsSupport.setOnApplyWindowInsetsListener(this, this);
        ViewSupport.attach(this, new ViewCallback(this, 1));
    }

    @Override
    public final void a(Composer composer, int i) {
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        composerImpl.W(1735448596);
        MutableState mutableState = this.contentState;
        // contentState is read on every call, so replacing the state's value changes what is
        // rendered.
        Strings.render(0, (Function2) mutableState.getValue(), composerImpl, false);
    }

    @Override
    public final void f(int i, int i2, int i3, int i4, boolean z) {
        View childAt = getChildAt(0);
        if (childAt != null) {
            int measuredWidth = childAt.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            int measuredHeight = childAt.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // Centers the child in the box and shifts it by the left and top padding; e.g. width
            // 1000 and a 600 child with 20 padding per side give 640, so left = (1000-640)/2+20 =
            // 200 and right = 800. A child wider than the box gets a negative offset.
            childAt.layout(((((i3 - i) - measuredWidth) / 2) + getPaddingLeft()),
                    (((i4 - i2) - measuredHeight) / 2) + getPaddingTop(), ((i3 - i) - measuredWidth) / 2 + getPaddingLeft() + childAt.getMeasuredWidth(), (i4 - i2 - measuredHeight) / 2 + getPaddingTop() + childAt.getMeasuredHeight());
        }
    }

    @Override
    public final void g(int i, int i2) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.g(i, i2);
            return;
        }

        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode = View.MeasureSpec.getMode(i2);

        // While the window wraps its content, offer the child one extra pixel of height
        final Window window = this.window;
        int maxHeight = size2;
        // The extra pixel lets a child that needs more than the available height measure taller
        // than size2, which the window check at the end detects; it is skipped when either flag is
        // set or the window has a fixed height.
        if (mode == MeasureSpec.AT_MOST && !(this.keepWindowSize || this.skipInsetAdjustment) &&
                window.getAttributes().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            maxHeight += 1;
        }

        int paddingLeft = getPaddingLeft() + getPaddingRight() + 0;
        int paddingTop = getPaddingTop() + getPaddingBottom() + 0;

        // Available space minus padding is clamped at 0, so padding larger than the spec never
        // yields a negative size.
        int i3 = size - paddingLeft;
        int i4 = 0;
        if (i3 < 0) {
            i3 = 0;
        }

        int i5 = maxHeight - paddingTop;
        if (i5 >= 0) {
            i4 = i5;
        }

        int mode2 = View.MeasureSpec.getMode(i);
        // A bounded spec (AT_MOST or EXACTLY) becomes AT_MOST with the reduced size, so the child
        // may end up smaller than the box; an UNSPECIFIED (0) spec is passed through as is.
        int size3 = mode2 != 0 ? View.MeasureSpec.makeMeasureSpec(i3, Integer.MIN_VALUE) : i;
        int size4 = mode != MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(i4, Integer.MIN_VALUE) : i2;
        childAt.measure(size3, size4);

        int measuredWidth = 0;
        // AT_MOST (Integer.MIN_VALUE) wraps the child but is capped at size, EXACTLY takes size,
        // and UNSPECIFIED takes child plus padding; height follows the same rule.
        if (mode2 != Integer.MIN_VALUE) {
            measuredWidth = mode2 != MeasureSpec.EXACTLY ? childAt.getMeasuredWidth() + paddingLeft : size;
        } else {
            measuredWidth = Math.min(size, childAt.getMeasuredWidth() + paddingLeft);
        }

        int measuredHeight = 0;
        if (mode != Integer.MIN_VALUE) {
            if (mode != MeasureSpec.EXACTLY) {
                measuredHeight = childAt.getMeasuredHeight() + paddingTop;
            } else {
                measuredHeight = size2;
            }
        } else {
            measuredHeight = Math.min(size2, childAt.getMeasuredHeight() + paddingTop);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);

        // This compares against the original size2, not maxHeight: e.g. with size2 800, no padding
        // and a child measured at the 801 cap, the content overflows and the window is set to
        // match its parent.
        if (!this.keepWindowSize && !this.skipInsetAdjustment && childAt.getMeasuredHeight() + paddingTop > size2 && window.getAttributes().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        // Stays false until a caller sets the field.
        return shouldCreateComposition;
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, WindowInsetsCompat insets) {
        // Ensure the inset matches the window size that was managed while measuring
        if (!skipInsetAdjustment) {
            final View childAt = getChildAt(0);
            if (childAt == null) {
                return insets;
            }
            // Each gap is clamped to 0, so a child that overflows an edge adds no inset on that
            // side; e.g. a child spanning 40 to 960 in a view 1000 wide gives 40 on the left and
            // the right.
            int max = Math.max(0, childAt.getLeft());
            int max2 = Math.max(0, childAt.getTop());
            int max3 = Math.max(0, getWidth() - childAt.getRight());
            int max4 = Math.max(0, getHeight() - childAt.getBottom());
            if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                insets = insets.impl.inset(max, max2, max3, max4);
            }
        }
        return insets;
    }

    public final MutableState contentState;
}
