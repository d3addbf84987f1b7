/*
 * Compose state for a row: a visible flag created from Boolean.TRUE and two float animation values
 * that start at 0. isVisible unboxes the flag's current value.
 */
package easy.launcher;

public final class VisibilityState {
    public final MutableState visible;
    public final SnapshotFloatState expandAnimation;
    public final SnapshotFloatState collapseAnimation;

    public VisibilityState() {
        MutableState visible = androidx.compose.runtime.d.j(Boolean.TRUE);
        this.visible = visible;
        this.expandAnimation = new SnapshotFloatState(0.0f);
        this.collapseAnimation = new SnapshotFloatState(0.0f);
    }

    public final boolean isVisible() {
        return ((Boolean) this.visible.getValue()).booleanValue();
    }
}
