package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.icons.glyphs.ArrowDown
import app.icons.glyphs.ArrowUp
import app.model.PlanDirection
import app.units.Weight

/**
 * Arrow for a target difference. It points up when [targetDiff] is
 * positive and down otherwise, and is tinted by whether that difference
 * goes the way [planDirection] asks for:
 *  - a positive difference is on track while gaining or maintaining;
 *  - a zero or negative difference is on track while losing or maintaining.
 */
@Composable
fun TargetDiffArrow(
    targetDiff: Weight,
    planDirection: PlanDirection,
    width: Dp = 16.dp,
    gap: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    // Zero is not positive, so a zero difference points down and counts as on track unless
    // gaining.
    val positive = targetDiff.value > 0
    // MAINTAIN is on track in both branches, so it always gets the on-track tint.
    val onTrack = if (targetDiff.value > 0) when (planDirection) {
        PlanDirection.LOSS -> false
        PlanDirection.GAIN, PlanDirection.MAINTAIN -> true
    } else when (planDirection) {
        PlanDirection.GAIN -> false
        PlanDirection.LOSS, PlanDirection.MAINTAIN -> true
    }
    TargetDiffArrow(positive, onTrack, width, gap, modifier)
}

/**
 * The arrow glyph itself, [width] wide inside a box that adds [gap] on
 * each side. A gap above zero puts the arrow on a light gray circle.
 * [modifier] applies to the icon, not to the surrounding box.
 */
@Composable
fun TargetDiffArrow(
    pointsUp: Boolean,
    onTrack: Boolean,
    width: Dp = 16.dp,
    gap: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    // The box is the arrow plus a gap on each side. For example, a 16dp arrow with a 4dp gap gives
    // a 24dp-wide box.
    val sized = Modifier.width(width + gap * 2)
    // A zero or negative gap draws no circle.
    val backed = if (gap > 0.dp) sized.background(Color.LightGray, CircleShape) else sized
    Box(backed, contentAlignment = Alignment.Center) {
        val icon = if (pointsUp) AppIcons.ArrowUp else AppIcons.ArrowDown
        // A null contentDescription marks the arrow as decorative for accessibility services.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier.width(width),
            tint = if (onTrack) Palette.onTrack else Palette.offTrack
        )
    }
}
