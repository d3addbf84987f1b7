/*
 * A flow-layout overflow setting that clips instead of offering see-more or collapse controls.
 * DEFAULT uses zero thresholds and no indicator getters.
 */
package easy.launcher;

import androidx.compose.foundation.layout.FlowLayoutOverflow;

import kotlin.jvm.functions.Function1;

public final class FlowLayoutClipOverflow extends FlowOverflowBase {
   public static final FlowLayoutClipOverflow DEFAULT;

   static {
      // Zero minimum lines, zero cross-axis size and null getters mean no collapse indicator is
      // ever built.
      DEFAULT = new FlowLayoutClipOverflow(FlowLayoutOverflow.OverflowType.Clip, 0, 0, null, null);
   }

   public FlowLayoutClipOverflow(FlowLayoutOverflow.OverflowType type, int minLinesToShowCollapse, int minCrossAxisSizeToShowCollapse, Function1 seeMoreGetter, Function1 collapseGetter) {
      super(type, minLinesToShowCollapse, minCrossAxisSizeToShowCollapse, seeMoreGetter, collapseGetter);
   }
}
