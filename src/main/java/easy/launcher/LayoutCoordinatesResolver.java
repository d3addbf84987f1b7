/*
 * Chooses the coordinates to use for a node coordinator: the lookahead node's coordinates when
 * V0() returns a node that has them, and otherwise the coordinator itself.
 */
package easy.launcher;

import androidx.compose.ui.node.NodeCoordinator;

import kotlin.jvm.functions.Function0;

public final class LayoutCoordinatesResolver implements CoordinatesResolver {

    public Function0 factory;

    @Override
    public final LayoutCoordinates resolveCoordinates(NodeCoordinator coordinator) {
        // The coordinator is itself a LayoutCoordinates, so it serves as the fallback.
        LayoutCoordinates layoutCoordinates = coordinator;
        LookaheadNode lookahead = coordinator.V0();
        if (lookahead != null) {
            LookaheadCoordinates lookaheadCoordinates = lookahead.coordinates;
            if (lookaheadCoordinates != null) {
                layoutCoordinates = lookaheadCoordinates;
            }
        }
        return layoutCoordinates;
    }
}
