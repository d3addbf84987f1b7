/*
 * View helpers: one shared match-parent layout params object with zero margins, and a recursive
 * check for layout transitions in progress.
 */
package easy.launcher;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionUtils {
    public static final ViewGroup.MarginLayoutParams matchParentMargins;

    static {
        // -1 is MATCH_PARENT for both width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        matchParentMargins = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    public static boolean hasAnimatingLayout(View view) {
        // Depth-first: returns true at the first ViewGroup whose LayoutTransition is changing
        // layout, while a plain View or a tree with none gives false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i10 = 0; i10 < childCount; i10++) {
                if (hasAnimatingLayout(viewGroup.getChildAt(i10))) {
                    return true;
                }
            }
        }
        return false;
    }
}
