package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.icons2.Icon2Resource

@Composable
fun LinaCheckbox(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.primaryContainer
) {
    val checkboxSize = 24.dp

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.size(checkboxSize)
    ) {
        // Background shape
        Canvas(modifier = Modifier.matchParentSize()) {
            // The color parameter is used only for the checked fill; the unchecked outline always
            // uses onSurfaceVariant.
            if (isChecked) {
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(8.dp.toPx())
                )
            } else {
                drawRoundRect(
                    color = ColorPalette.onSurfaceVariant,
                    cornerRadius = CornerRadius(8.dp.toPx()),
                    style = Stroke(width = 1.dp.toPx())
                )
            }
        }

        // Check icon
        if (isChecked) {
            // contentDescription is null, so accessibility services don't announce the mark; the
            // Box centers the 16dp icon on the 24dp square.
            Icon(
                Icon2Resource.check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isChecked) Color.White else ColorPalette.onPrimaryContainer
            )
        }
    }
}

/** The check box of a to-do row. */
@Composable
fun TodoCheckbox(checked: Boolean, modifier: Modifier = Modifier) = LinaCheckbox(checked, modifier)
