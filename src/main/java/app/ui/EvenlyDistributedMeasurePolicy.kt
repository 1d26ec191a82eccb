/*
 * Lays children out in one row so that their horizontal centers are spread at equal steps from the
 * left edge to the right edge of the maximum width. measure sizes the children and the row, then
 * placeChildrenEvenly turns each child's index into a fraction from 0 to 1 and remaps it to an x
 * position.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import paging.remapFloat

object EvenlyDistributedMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map {
            // Width is left unbounded so each child keeps its natural width, while the height
            // limits still apply.
            it.measure(constraints.copy(minWidth = 0, maxWidth = Int.MAX_VALUE))
        }
        val width = constraints.maxWidth
        // The row is as tall as its tallest child, and every child is placed at y = 0, so shorter
        // children align to the top.
        val height = placeables.maxOf { it.height }
        return layout(width, height) {
            placeChildrenEvenly(placeables, constraints, this)
        }
    }

    private fun placeChildrenEvenly(
        placeables: List<Placeable>,
        constraints: Constraints,
        scope: Placeable.PlacementScope
    ){
        // With three children the fractions are 0, 0.5 and 1. A single child gets a divisor of 1,
        // which puts it at fraction 0.
        placeables.forEachIndexed { index, placeable ->
            val relOffset = index / (placeables.size - 1).coerceAtLeast(1).toFloat()
            val offset = relOffset.remapFloat(
                0f..1f, 0f..constraints.maxWidth.toFloat()
            )
            // Subtracting half the width centers the child on its offset, so the first and last
            // children extend half their width past the row's edges.
            with(scope) { placeable.place((offset - placeable.width / 2).roundToInt(), 0) }
        }
    }
}
