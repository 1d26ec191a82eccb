/*
 * Remembers a picker state that survives configuration changes and draws a wheel from it: a lazy
 * column five rows tall with two rows of padding at each end, so the first and last items can
 * reach the middle row. Snapping stops each fling on a row, and two fixed divider lines mark that
 * middle row as the selection. In infinite mode the column gets Int.MAX_VALUE rows, and wrapIndex
 * maps each row back onto items, so the list repeats. A thin loading bar in the primary colour
 * sits beside it.
 */
package ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette
import app.ui.CupertinoPickerState
import app.ui.wrapIndex

/** A picker's state, kept across configuration changes; the list starts at [initialIndex]. */
@Composable
fun rememberPickerState(infiniteScroll: Boolean = false, initialIndex: Int = 0): CupertinoPickerState =
    rememberSaveable(saver = CupertinoPickerState.Saver()) { CupertinoPickerState(infiniteScroll, initialIndex) }

/**
 * A wheel of [items], five rows high, that snaps a row to its middle; the middle row is the
 * selection of [state], marked by a line above and below it.
 */
@Composable
fun <T> Picker(
    state: CupertinoPickerState,
    items: List<T>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    key: ((T) -> Any)? = null,
    enabled: Boolean = true,
    itemHeight: Dp = 40.dp,
    content: @Composable (T) -> Unit,
) {
    ProvideTextStyle(textStyle) {
        // The column and the snap fling behaviour share the state's scroll state, so the picker's
        // selection follows what the user scrolled to.
        LazyColumn(
            modifier = modifier
                .height(itemHeight * 5)
                .drawBehind {
                    // Top edge of the middle row: half the column height less half a row. With
                    // 40.dp rows the column is 200.dp, so this line sits at 80.dp and the bottom
                    // line at 120.dp.
                    val top = size.height / 2 - itemHeight.toPx() / 2
                    val bottom = top + itemHeight.toPx()
                    // Drawn behind the rows, so items scroll over the 1.dp lines while the lines
                    // stay in place.
                    drawLine(ColorPalette.divider, Offset(0f, top), Offset(size.width, top), 1.dp.toPx())
                    drawLine(ColorPalette.divider, Offset(0f, bottom), Offset(size.width, bottom), 1.dp.toPx())
                },
            state = state.scrollState,
            contentPadding = PaddingValues(vertical = itemHeight * 2),
            flingBehavior = rememberSnapFlingBehavior(state.scrollState),
            userScrollEnabled = enabled,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In infinite mode key is ignored, because one item shows up at many row positions.
            if (state.infiniteScroll) {
                items(Int.MAX_VALUE) { index ->
                    Box(Modifier.fillMaxWidth().height(itemHeight), contentAlignment = Alignment.Center) {
                        // The Int.MAX_VALUE / 2 offset lets rows above and below the middle map
                        // onto items alike. For example, with 3 items, row Int.MAX_VALUE / 2 + 4
                        // passes 4 to wrapIndex with size 3.
                        content(items[wrapIndex(index - Int.MAX_VALUE / 2, items.size)])
                    }
                }
            } else {
                // A key selector becomes a per-index key for the item at that index, so rows keep
                // their identity when items move; without one, rows are keyed by position.
                items(items.size, key = key?.let { itemKey -> { index: Int -> itemKey(items[index]) } }) { index ->
                    Box(Modifier.fillMaxWidth().height(itemHeight), contentAlignment = Alignment.Center) {
                        content(items[index])
                    }
                }
            }
        }
    }
}

/** A thin bar showing that work is under way. */
@Composable
fun LoadingBar(modifier: Modifier = Modifier) = LinearProgressIndicator(modifier, color = ColorPalette.primary)
