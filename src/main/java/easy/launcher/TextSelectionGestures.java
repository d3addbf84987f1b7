/*
 * Adapts selection gestures (drag start, drag and tap) to a Compose text selection object and sets
 * which handle type is shown. Each gesture proceeds only when manager.j() holds, manager.l().a.b
 * is non-empty, and d_2 is non-null with a non-null d(). Otherwise it returns false and changes
 * nothing. Every accepted gesture ends in updateHandles.
 */
package easy.launcher;

import androidx.compose.foundation.text.HandleState;

public final class TextSelectionGestures implements SelectionGestureObserver {
    public final androidx.compose.foundation.text.selection.l selectionState;

    public TextSelectionGestures(androidx.compose.foundation.text.selection.l selectionState) {
        this.selectionState = selectionState;
    }

    /**
     * Cancelling needs no cleanup here.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean onDragStart(long position, SelectionAdjustmentMode mode) {
        androidx.compose.foundation.text.selection.l manager = this.selectionState;
        if (!manager.j() || manager.l().a.b.length() == 0) {
            return false;
        }
        // Drag start is the only gesture that stores its position in manager.o, resets t to -1 and
        // calls g(true). It also passes isStart true, while onDrag and onTap pass their own
        // position with isStart false.
        if (manager.d_2 != null && manager.d_2.d() != null) {
            androidx.compose.ui.focus.e focus = manager.l;
            if (focus != null) {
                androidx.compose.ui.focus.e.c(focus);
            }
            manager.o = position;
            boolean adjustSelection = true;
            manager.t = -1;
            manager.g(true);
            updateHandles(manager.l(), manager.o, true, mode);
            return adjustSelection;
        }
        return false;
    }

    @Override
    public final boolean onDrag(long position, SelectionAdjustmentMode mode) {
        androidx.compose.foundation.text.selection.l manager = this.selectionState;
        if (!manager.j() || manager.l().a.b.length() == 0) {
            return false;
        }
        if (manager.d_2 != null && manager.d_2.d() != null) {
            // Each drag step forwards the caller's position and mode and reports the drag as
            // handled.
            updateHandles(manager.l(), position, false, mode);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTap(long position) {
        androidx.compose.foundation.text.selection.l manager = this.selectionState;
        boolean handled = false;
        if (manager.j() && manager.l().a.b.length() != 0) {
            if (manager.d_2 != null && manager.d_2.d() != null) {
                // A tap has no caller-supplied mode, so it uses SelectionAdjustmentModes.DEFAULT.
                updateHandles(manager.l(), position, false, SelectionAdjustmentModes.DEFAULT);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * value, position, isStart and mode are forwarded to the static l.b. Only whether the range it
     * returns is collapsed is used, and the chosen HandleState is then set through p.
     */
    public final void updateHandles(androidx.compose.ui.text.input.d value, long position, boolean isStart, SelectionAdjustmentMode mode) {
        HandleState handleState;
        // A collapsed selection shows the cursor handle, anything else the selection handles
        if (TextRangeUtils.isCollapsed(
                androidx.compose.foundation.text.selection.l.b(this.selectionState, value, position, isStart, false, mode, false))) {
            handleState = HandleState.Cursor;
        } else {
            handleState = HandleState.Selection;
        }
        this.selectionState.p(handleState);
    }
}
