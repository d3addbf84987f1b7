/*
 * Holds a layout anchor: an adapter position plus a pixel coordinate on either the start or the
 * end edge. The helper must be set before any assign method runs, because every coordinate is read
 * from it. assignFromView takes edges directly from a view. The keep-visible variant corrects the
 * coordinate when sizeChange is negative. reset returns the anchor to its unset values.
 */
package easy.launcher;

import android.view.View;

public final class AnchorInfo {
   public int position;
   public int coordinate;
   public boolean layoutFromEnd;
   public boolean valid;
   public LayoutEdgeHelper helper;

   public AnchorInfo() {
      this.reset();
   }

   /**
    * With no anchor view, the coordinate falls back to the layout's own end or start edge, chosen
    * by layoutFromEnd.
    */
   public final void assignCoordinate() {
      boolean fromEnd = this.layoutFromEnd;
      int value;
      if (fromEnd) {
         value = this.helper.getEnd();
      } else {
         value = this.helper.getStart();
      }

      this.coordinate = value;
   }

	public final void assignFromView(int position, View view) {
      boolean fromEnd = this.layoutFromEnd;
      int value;
      if (fromEnd) {
         // An end anchor adds sizeChange so the coordinate is given in the layout's size after the
         // change.
         value = this.helper.viewEnd(view);
         value += this.helper.sizeChange();
      } else {
         value = this.helper.viewStart(view);
      }

      this.coordinate = value;
      this.position = position;
   }

   // Like assignFromView, but while the layout shrinks it shifts the anchor so the view stays in bounds.
	public final void assignFromViewKeepVisible(int position, View view) {
      int sizeChange = this.helper.sizeChange();
      if (sizeChange >= 0) {
         this.assignFromView(position, view);
      } else {
         // Worked example for the start side: viewStart 50, start 0, size 100, end 120, sizeChange
         // -20. Then endSpace is 140 and viewEnd is 150, giving endOverflow = 120 - (-10) - 150 =
         // -20. The coordinate moves back by min(50, 20) to 30.
         this.position = position;
         if (this.layoutFromEnd) {
            int end = this.helper.getEnd();
            int viewEnd = this.helper.viewEnd(view);
            // Subtracting a negative sizeChange measures the margin against the end edge before
            // the shrink.
            int endMargin = end - sizeChange - viewEnd;
            this.coordinate = this.helper.getEnd() - endMargin;
            if (endMargin > 0) {
               int estimatedStart = this.coordinate;
               int viewSize = this.helper.viewSize(view);
               estimatedStart -= viewSize;
               int start = this.helper.getStart();
               int startOverflow = estimatedStart - (start + Math.min(this.helper.viewStart(view) - start, 0));
               if (startOverflow < 0) {
                  // The shift is capped by endMargin, so the view never moves past its original
                  // end-side gap.
                  int shifted = this.coordinate + Math.min(endMargin, -startOverflow);
                  this.coordinate = shifted;
               }
            }
         } else {
            int viewStart = this.helper.viewStart(view);
            int startMargin = viewStart - this.helper.getStart();
            this.coordinate = viewStart;
            if (startMargin > 0) {
               int viewSize = this.helper.viewSize(view);
               int estimatedEnd = viewSize + viewStart;
               int endSpace = this.helper.getEnd() - sizeChange;
               int viewEnd = this.helper.viewEnd(view);
               int endOverflow = this.helper.getEnd() - Math.min(0, endSpace - viewEnd) - estimatedEnd;
               if (endOverflow < 0) {
                  int shifted = this.coordinate - Math.min(startMargin, -endOverflow);
                  this.coordinate = shifted;
               }
            }
         }
      }
   }

   public final void reset() {
      // -1 and Integer.MIN_VALUE are the unset values for position and coordinate.
      this.position = -1;
      this.coordinate = Integer.MIN_VALUE;
      this.layoutFromEnd = false;
      this.valid = false;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AnchorInfo{mPosition=");
      builder.append(this.position);
      builder.append(", mCoordinate=");
      builder.append(this.coordinate);
      builder.append(", mLayoutFromEnd=");
      builder.append(this.layoutFromEnd);
      builder.append(", mValid=");
      // TextUtil.finishWith gets the builder, the valid flag and the closing brace, and produces
      // the returned string.
      return TextUtil.finishWith(builder, this.valid, '}');
   }
}
