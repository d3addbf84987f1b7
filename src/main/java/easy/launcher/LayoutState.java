/*
 * Mutable holder for layout measurement state: density and font resolver references, packed
 * constraints and a measure count that both start at zero, and a node cache created once per
 * instance.
 */
package easy.launcher;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutState {
    public DensityHolder density;
    public CanvasHolder fontResolver;
    public long constraints;
    public int measureCount;
    public final LayoutNodeCache nodeCache;

    public LayoutState() {
        LayoutDirection direction = LayoutDirection.Ltr;
        this.constraints = 0L;
        this.measureCount = 0;
        this.nodeCache = new LayoutNodeCache();
    }
}
