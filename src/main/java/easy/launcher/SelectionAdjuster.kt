/*
 * Picks a text selection adjustment by mode: 0 rebuilds the selection from the current anchors, 1
 * does the same and passes the result to a.o, and 2 and 3 call a.h with word and paragraph
 * boundaries. Any other mode extends the previous selection, moving only the end whose handle is
 * being dragged while the opposite end stays fixed.
 */
package easy.launcher

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.a

class SelectionAdjuster(val mode: Int) : SelectionAdjustment {

    override fun adjust(state: SelectionState): Selection {
        return when (mode) {
            // The start is resolved by its anchor's selectableId and the end by its anchor's slot.
            0  -> Selection(
                state.startAnchor().resolve(state.startAnchor().selectableId),
                state.endAnchor().resolve(state.endAnchor().slot),
                state.crossStatus() == CrossStatus.CROSSED,
            )
            1  -> a.o(Selection(
                state.startAnchor().resolve(state.startAnchor().selectableId),
                state.endAnchor().resolve(state.endAnchor().slot),
                state.crossStatus() == CrossStatus.CROSSED,
            ), state)
            2  -> a.h(state, NoOpPolicy.wordBoundary)
            3  -> a.h(state, BoundaryFunctions.paragraphBoundary)
            else -> {
                var currentSelection = state.previousSelection()

                // With no earlier selection, extension starts from word boundaries, as in mode 2.
                if (currentSelection == null) {
                    currentSelection = a.h(state, NoOpPolicy.wordBoundary)
                } else {
                    // While extending we can modify the selection from either side.
                    val isStartHandle = state.isStartHandleDragging()
                    val selectionAnchor =
                        if (isStartHandle) currentSelection.end else currentSelection.start
                    val sliderAnchor =
                        if (isStartHandle) currentSelection.start else currentSelection.end

                    val updatedSlider = a.i(state, if (isStartHandle) state.startAnchor() else state.endAnchor(), sliderAnchor)

                    // If the dragged end did not move, the previous selection is returned
                    // unchanged and a.o is not applied.
                    if (updatedSlider != sliderAnchor) {
                        val newStart = if (isStartHandle) updatedSlider else selectionAnchor
                        val newEnd = if (isStartHandle) selectionAnchor else updatedSlider
                        // A COLLAPSED state counts as crossed only when the new start offset is
                        // past the end, e.g. start 7 and end 3; a CROSSED state is always crossed.
                        val crossed = state.crossStatus() == androidx.compose.foundation.text.selection.CrossStatus.CROSSED ||
                                state.crossStatus() == CrossStatus.COLLAPSED &&
                                newStart.offset > newEnd.offset
                        currentSelection = Selection(newStart, newEnd, crossed)

                        // Apply adjustment
                        currentSelection = a.o(currentSelection, state)
                    }
                }
                currentSelection
            }
        }
    }

}
