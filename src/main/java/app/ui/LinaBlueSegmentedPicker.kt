/*
 * Draws a fixed-height row of weighted segments inside a rounded blue outline and tracks which
 * segment is highlighted. A tap first moves the local selection, so the highlight changes at once,
 * and then reports the index to the caller. Passing a different selectedIndex from outside resets
 * the local selection to that value. The second overload only reorders the parameters, putting
 * modifier first, and forwards everything to the first.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.emptySet

/**
 * A horizontal segmented picker whose segments are sized by their weights.
 * Disabled segments can't be clicked and show their label in a muted color.
 */
@Composable
fun LinaBlueSegmentedPicker(
    selectedIndex: Int,
    onSelectionChange: (Int) -> Unit,
    options: List<Pair<String, Number>>,
    disabledIndices: Set<Int> = emptySet(),
    modifier: Modifier = Modifier
) {
    // Seeded from selectedIndex, and reseeded whenever selectedIndex changes because remember is
    // keyed on it.
    var selected by remember(selectedIndex) { mutableStateOf(selectedIndex) }
    // The outer 1dp border uses the same 8dp corner radius as the clipped end segments, so the
    // outline and the first and last fills line up.
    BoxWithConstraints(
        modifier = modifier
            .height(42.dp)
            .border(1.dp, AppColors.blue, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each Number weight is turned into a Float for Row weighting. For example, weights 1
            // and 2 give the segments one third and two thirds of the width. Compose's weight
            // modifier rejects zero or negative weights.
            options.forEachIndexed { index, (label, weightAny) ->
                val weight = weightAny.toFloat()
                // If selectedIndex falls outside the options, no index matches, so no segment is
                // highlighted.
                val isSelected = selected == index
                // A disabled index can still be the selected one. Its fill stays blue and its
                // label stays white, because the selected checks win.
                val isDisabled = disabledIndices.contains(index)
                // clip comes before background so the blue fill follows the rounded end corners.
                // Dividers are asked for on the left of every segment but the first and on the
                // right of every segment but the last, so the outer edges rely on the outer
                // border. The clickable has no ripple indication, and it is switched off for
                // disabled indices.
                Box(
                    modifier = Modifier
                        .weight(weight)
                        .fillMaxHeight()
                        // Only the outer corners of the first and last segments are rounded
                        .clip(
                            RoundedCornerShape(
                                topStart = if (index == 0) 8.dp else 0.dp,
                                topEnd = if (index == options.size - 1) 8.dp else 0.dp,
                                bottomEnd = if (index == options.size - 1) 8.dp else 0.dp,
                                bottomStart = if (index == 0) 8.dp else 0.dp
                            )
                        )
                        .background(if (isSelected) AppColors.blue else Color.Transparent)
                        .sideBorder(
                            1.dp,
                            AppColors.blue,
                            setOfNotNull(
                                if (index > 0) BorderSide.left else null,
                                if (index < options.size - 1) BorderSide.right else null
                            ),
                            BorderPlacement.Inside
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = !isDisabled
                        ) {
                            // If the parent ignores the callback and keeps passing the same
                            // selectedIndex, the remember key doesn't change. The tapped index
                            // then stays highlighted locally.
                            selected = index
                            onSelectionChange(index)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label colour is white when the segment is selected, blue when it is
                    // enabled, and the disabled colour otherwise. Only the selected label is bold.
                    Text(
                        text = label,
                        color = if (isSelected) Color.White else if (!isDisabled) AppColors.blue else AppColors.disabledText,
                        fontSize = 15.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/** The picker reporting the tapped index to [onSelectedIndexChange]. */
@Composable
fun LinaBlueSegmentedPicker(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    options: List<Pair<String, Number>>,
    disabledIndices: Set<Int> = emptySet(),
) = LinaBlueSegmentedPicker(selectedIndex, onSelectedIndexChange, options, disabledIndices, modifier)
