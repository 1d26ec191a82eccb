package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

import model.Weight

/**
 * Shows how [targetWeight] relates to [startWeight]: an arrow rotated by 270 degrees when the
 * target is higher, an unrotated arrow when it is lower, and a horizontal line when both are
 * about equal.
 */
@Composable
fun GoalArrow(
	modifier: Modifier = Modifier,
	startWeight: Weight,
	targetWeight: Weight,
	color: Color = AppColors.goalArrow
) {
	val density = LocalDensity.current
	val difference = targetWeight - startWeight
	// The size is in sp, so the mark scales with the user's font size along with nearby text.
	val arrowSize = 6.sp
	val strokeWidth = 1.sp
	// Differences within ±0.001 count as equal, so rounding noise draws the flat line. For
	// example, 70.0 to 70.0005 shows the line.
	if (difference.value > 0.001) {
		ArrowDiagonal(
			modifier.size(with(density) { arrowSize.toDp() }).rotate(270f),
			color,
			with(density) { strokeWidth.toDp() }
		)
	} else if (difference.value < -0.001) {
		ArrowDiagonal(
			modifier.size(with(density) { arrowSize.toDp() }),
			color,
			with(density) { strokeWidth.toDp() }
		)
	} else {
		// This uses the same size as the arrows, so the layout does not shift when the direction
		// changes.
		Canvas(modifier.size(with(density) { arrowSize.toDp() })) {
			// Horizontal line through the vertical center
			drawLine(
				color = color,
				start = Offset(0f, size.height / 2),
				end = Offset(size.width, size.height / 2),
				strokeWidth = strokeWidth.toPx(),
				cap = StrokeCap.Round,
			)
		}
	}
}
