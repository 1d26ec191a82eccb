/*
 * Draws a rounded, clickable close icon and exposes it under three signatures that all route to
 * the first CloseButton. The two wrappers only reorder or rename arguments, and every tap goes
 * through a five-second throttle wrapper before the action runs.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import app.icons.Close
import app.icons2.XmarkSolid
import app.icons.AppIcons
import paging.throttle
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun CloseButton(
    solid: Boolean = false,
    modifier: Modifier = Modifier,
    action: () -> Unit
) {

    // The background is painted before the clip, and the clip comes before clickable, so the press
    // ripple stays inside the 12 dp corners. Padding comes last, so the 24 dp icon plus 12 dp on
    // each side makes a 48 dp square that responds to taps.
    Box(
        modifier = modifier
            .background(ColorPalette.warning, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                onClick = action.throttle(5.toDuration(DurationUnit.SECONDS))
            )
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // solid picks the solid xmark icon; otherwise the outline close icon is drawn.
        Icon(
            imageVector = if (solid) AppIcons.XmarkSolid else AppIcons.Close,
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.border
        )
    }
}

/** The close button under the argument names the username screens pass. */
@Composable
fun ShowCloseButton(modifier: Modifier = Modifier, solid: Boolean = false, onClick: () -> Unit) =
    CloseButton(solid, modifier, onClick)

/** The close button running [staleRefreshAction] on a tap. */
@Composable
fun CloseButton(staleRefreshAction: () -> Unit, modifier: Modifier = Modifier, solid: Boolean = false) =
    CloseButton(solid, modifier, staleRefreshAction)
