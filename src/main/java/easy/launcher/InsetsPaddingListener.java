/*
 * Adds system window insets to a view's padding on the sides chosen by a list of gravity
 * constants.
 */
package easy.launcher;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
   public final int[] gravities;
   public final ViewPadding paddings;

   public InsetsPaddingListener(int[] gravities, ViewPadding paddings) {
      this.gravities = gravities;
      this.paddings = paddings;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
      int l = this.gravities.length;

      // Each entry sets at most one side; listing 3 and 48 pads both left and top, but a combined
      // value such as 51 matches no case and is ignored.
      for(int index = 0; index < l; ++index) {
         boolean paddingLeft = false;
         boolean paddingRight = false;
         boolean paddingTop = false;
         boolean paddingBottom = false;
         // Gravity values: LEFT, START, RIGHT, END, TOP, BOTTOM
         switch (this.gravities[index]) {
            case 3:
            case 8388611:
               paddingLeft = true;
               break;
            case 5:
            case 8388613:
               paddingRight = true;
               break;
            case 48:
               paddingTop = true;
               break;
            case 80:
               paddingBottom = true;
         }

         if (paddingLeft) {
            // The result is base padding plus inset rather than current padding plus inset, so
            // repeated dispatches don't pile up: a base of 16 and an inset of 24 give 40 every
            // time.
            v.setPadding(this.paddings.left + insets.getSystemWindowInsetLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
         }

         if (paddingRight) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), this.paddings.right + insets.getSystemWindowInsetRight(), v.getPaddingBottom());
         }

         if (paddingTop) {
            v.setPadding(v.getPaddingLeft(), this.paddings.top + insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
         }

         if (paddingBottom) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), this.paddings.bottom + insets.getSystemWindowInsetBottom());
         }
      }

      // The insets are returned as given, not consumed.
      return insets;
   }
}
