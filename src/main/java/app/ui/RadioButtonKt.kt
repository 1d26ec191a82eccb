/*
 * Draws a custom radio button on a Canvas: a white disc with a ring, plus an inner dot that grows
 * in when selected. The composable sets up size, click handling and animation, then passes the
 * animated radius State to drawRadioDot, which paints the circles.
 */
package app.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val ContentPadding = 2.dp

val DotDiameter = 12.dp

val StrokeWidth = 2.dp

val ButtonSize = 24.dp



@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Animates between 0 dp and DotDiameter / 2 = 6 dp over 100 ms whenever selected changes.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) DotDiameter / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100)
    )
    // With a null onClick the button only displays its state, with no click handling and no radio
    // role, and enabled has no effect. Indication is null, so presses show no ripple.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                role = Role.RadioButton,
                interactionSource = interactionSource,
                indication = null
            )
        } else {
            Modifier
        }
    // Padding comes before size, so the 24 dp drawing area sits inside a 28 dp box, centered when
    // the parent offers more room.
    Canvas(
        modifier
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(ContentPadding)
            .size(ButtonSize)
    ) {
        drawRadioDot(dotRadius, this)
    }
}

private fun drawRadioDot(dotRadius: State<Dp>, drawScope: DrawScope) {
    val strokeWidthPx = with(drawScope) { StrokeWidth.toPx() }
    drawScope.drawCircle(
        color = Color.White,
        radius = with(drawScope) { (ButtonSize / 2).toPx() },
    )
    // Inset by half the stroke, so the 2 dp ring spans radii 10 to 12 dp and stays inside the 24
    // dp area.
    drawScope.drawCircle(
        color = ColorPalette.success,
        radius = with(drawScope) { (ButtonSize / 2).toPx() } - strokeWidthPx / 2,
        style = Stroke(width = strokeWidthPx)
    )
    // Skips the dot while it is fully collapsed. At full size its filled radius is 6 - 1 = 5 dp.
    if (dotRadius.value > 0.dp)
        drawScope.drawCircle(
            color = ColorPalette.neutral,
            radius = with(drawScope) { dotRadius.value.toPx() } - strokeWidthPx / 2,
            style = Fill
        )
}
