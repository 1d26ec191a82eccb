/*
 * Draws a row of equal-width text segments over a rounded background, with a white indicator that
 * slides under the selected segment. A tap updates a local selection at once and reports the index
 * to the caller. The local value is reset from selectedIndex whenever the caller passes a
 * different one. The second overload only reorders the parameters, renames the callback, and
 * forwards to the first.
 */
package app.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LinaSegmentedPicker(
    selectedIndex: Int,
    onSelectionChange: (Int) -> Unit,
    options: List<String>,
    disabledIndices: Set<Int> = setOf(),
    modifier: Modifier = Modifier
) {
    // Reseeded whenever selectedIndex changes; taps change it too.
    var selected by remember(selectedIndex) { mutableStateOf(selectedIndex) }

    // maxWidth is measured inside the 8dp padding, so the indicator and the segments share the
    // same inner width.
    BoxWithConstraints(
        modifier = modifier
            .height(56.dp)
            .background(ColorPalette.neutral, RoundedCornerShape(12.dp))
            .padding(8.dp)
    ) {
        // Example: an inner width of 300dp with three options gives 100dp per segment, and
        // selecting index 2 animates the indicator to an offset of 200dp.
        val width = maxWidth / options.count()
        val indicatorOffset by animateDpAsState(width * selected)
        // Drawn before the Row so that the labels render on top of the indicator.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(width)
                .offset(x = indicatorOffset)
                .background(Color.White, RoundedCornerShape(8.dp))
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each segment gets its own interaction source. Because indication is null, taps show
            // no visual feedback, and disabled segments do not respond to taps at all.
            options.forEachIndexed { i, element ->
                val disabled = i in disabledIndices
                // weight(1f) gives each segment the same width as the indicator, which keeps the
                // tap areas aligned with it.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = !disabled
                        ) {
                            // Set locally first so the indicator moves even if the caller keeps
                            // passing the same selectedIndex; in that case remember keeps the
                            // tapped value.
                            selected = i
                            onSelectionChange(i)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = element,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = when {
                            // Checked before disabled, so a selected index that is also disabled
                            // still shows the highlight color.
                            i == selected -> ColorPalette.highlight
                            disabled -> ColorPalette.disabled
                            else -> ColorPalette.onSurfaceVariant
                        }
                    )
                }

            }
        }
    }
}

/** The picker reporting the tapped index to [onSelect]. */
@Composable
fun LinaSegmentedPicker(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    options: List<String>,
    disabledIndices: Set<Int> = setOf(),
) = LinaSegmentedPicker(selectedIndex, onSelect, options, disabledIndices, modifier)
