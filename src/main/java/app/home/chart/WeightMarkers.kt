package app.home.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.plan.WeekHelper
import app.ui.ColorPalette
import app.ui.TargetCircle
import measure.Weight

/**
 * The marks beside a weight of the weight picker: a target circle when [weight] is the goal weight,
 * and a dot when it is the start weight or the last logged weight (each compared once rounded).
 * The row has a fixed width, so an invisible copy on the other side keeps the number centred.
 */
@Composable
internal fun WeightMarkers(
    weight: Weight,
    lastWeight: Weight?,
    startWeight: Weight?,
    goalWeight: Weight?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.width(44.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (WeekHelper.isSameRoundedWeight(weight, goalWeight)) {
            TargetCircle(Modifier.size(12.dp), secondaryColor = ColorPalette.accent)
        }
        if (WeekHelper.isSameRoundedWeight(weight, startWeight)) {
            Box(Modifier.size(8.dp).background(ColorPalette.textSecondary, CircleShape))
        }
        if (WeekHelper.isSameRoundedWeight(weight, lastWeight)) {
            Box(Modifier.size(8.dp).background(ColorPalette.info, CircleShape))
        }
    }
}

/**
 * The values from the start of this range to its end, [step] apart; the end is included when a
 * step lands on it. Each value is computed from its index, so rounding errors do not add up.
 */
fun ClosedFloatingPointRange<Double>.step(step: Double): List<Double> =
    List(((endInclusive - start) / step + 1e-9).toInt() + 1) { start + it * step }
