/*
 * Composable row that measures and places its content with EvenlyDistributedMeasurePolicy,
 * spreading the children's centers evenly across the full width.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun EvenlyDistributedTextRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        measurePolicy = EvenlyDistributedMeasurePolicy,
        content = content,
        modifier = modifier,
    )
}
