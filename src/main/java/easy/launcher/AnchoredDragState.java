/*
 * Follows a drag between anchor positions. Each dragTo call writes the new offset and velocity
 * into the shared gesture state and finds the anchors on either side of the offset. Once the drag
 * passes the midpoint between them, it switches the current anchor. lowerAnchor, upperAnchor and
 * anchorDistance keep the last bracket found between calls.
 */
package easy.launcher;

public final class AnchoredDragState implements AnchoredDragScope {
    public Object lowerAnchor;
    public Object upperAnchor;
    public final androidx.compose.foundation.gestures.c state;
    public float anchorDistance;

    public AnchoredDragState(androidx.compose.foundation.gestures.c state) {
        this.state = state;
        // NaN marks that no bracket has been measured yet.
        this.anchorDistance = Float.NaN;
    }

    public final void dragTo(float newOffset, float velocity) {
        androidx.compose.foundation.gestures.c dragState = this.state;
        float previousOffset = dragState.h.getFloat();
        FloatState offsetState = dragState.h;
        offsetState.setFloat(newOffset);
        dragState.i.setFloat(velocity);
        // With no earlier offset there is no direction to judge, so only the new offset and
        // velocity are stored.
        if (Float.isNaN(previousOffset)) {
            return;
        }
        boolean z = newOffset >= previousOffset;
        Object value = dragState.e.getValue();
        ObjectState currentState = dragState.e;
        float c = ((MapAnchorSet) dragState.a()).positionOf(value);
        // Sitting exactly on the current anchor, a search from one unit past the offset in the
        // drag direction finds the next anchor. If there is none, both ends of the bracket fall
        // back to the current value.
        if (offsetState.getFloat() == c) {
            float offset2 = offsetState.getFloat();
            float direction = z ? 1.0f : -1.0f;
            Object b = ((MapAnchorSet) dragState.a()).closestAnchor(offset2 + direction, z);
            if (b == null) {
                b = currentState.getValue();
            }
            if (z) {
                this.lowerAnchor = currentState.getValue();
                this.upperAnchor = b;
            } else {
                this.lowerAnchor = b;
                this.upperAnchor = currentState.getValue();
            }
        } else {
            // Between anchors, the false and true searches give the neighbours on each side, and a
            // missing one falls back to the current value.
            float offset3 = offsetState.getFloat();
            Object b2 = ((MapAnchorSet) dragState.a()).closestAnchor(offset3, false);
            Object value2 = currentState.getValue();
            if (b2 == null) {
                b2 = value2;
            }
            float offset4 = offsetState.getFloat();
            Object b3 = ((MapAnchorSet) dragState.a()).closestAnchor(offset4, true);
            Object value3 = currentState.getValue();
            if (b3 == null) {
                b3 = value3;
            }
            this.lowerAnchor = b2;
            this.upperAnchor = b3;
        }
        this.anchorDistance = Math.abs(((MapAnchorSet) dragState.a()).positionOf(this.lowerAnchor)
                - ((MapAnchorSet) dragState.a()).positionOf(this.upperAnchor));
        float offset5 = offsetState.getFloat();
        Object value4 = currentState.getValue();
        // Example: anchors at 0 and 100, current at 0, offset dragged up to 60. The distance is
        // 100 and |60 − 0| = 60 ≥ 50, so the upper anchor becomes the target, though the predicate
        // dragState.a may still reject it.
        if (Math.abs(offset5 - ((MapAnchorSet) dragState.a()).positionOf(value4)) >= this.anchorDistance / 2.0f) {
            Object obj = this.lowerAnchor;
            if (z) {
                obj = this.upperAnchor;
            }
            if (obj == null) {
                obj = currentState.getValue();
            }
            if (((Boolean) dragState.a.invoke(obj)).booleanValue()) {
                currentState.setValue(obj);
            }
        }
    }
}
