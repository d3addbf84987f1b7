/*
 * Measures and places the children of an inline ConstraintLayout through the library's internal
 * Measurer, which is why the file suppresses the invisible-member checks. measure passes the
 * constraints, layout direction, constraint set and measurables to performMeasure and reports the
 * size it returns. The same Measurer then places the measurables inside the layout block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package easy.launcher

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy of an inline ConstraintLayout (kind 0: standard optimization level 257). Reading
 * both states subscribes the measure to content and helper changes.
 */
internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequester: MutableState<Boolean>,
    private val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        remeasureRequester.value
        return layout(layoutSize.width, layoutSize.height) {
            val placementScope = this
            // performLayout is an extension on the placement scope, so the scope is named before
            // with(measurer) is entered.
            with(measurer) { placementScope.performLayout(measurables) }
        }
    }
}
