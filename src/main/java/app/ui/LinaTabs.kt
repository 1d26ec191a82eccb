package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Tab bar: a full-width, light gray row of [count] equally weighted tabs
 * with a 1dp black bottom border.
 *
 * Each tab is at least 44dp tall and has a 3dp bottom border, black for
 * the [selected] index and gray for the others. Tapping a tab calls
 * [onTabTap] with its index. [tabContent] is drawn centred in each tab
 * and is told its index and whether it is selected.
 */
@Composable
fun LinaTabs(
    count: Int,
    selected: Int = 0,
    onTabTap: (Int) -> Unit,
    modifier: Modifier = Modifier,
    tabContent: @Composable (index: Int, selected: Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.LightGray)
            .edgeBorder(1.dp, Color.Black, setOf(BorderEdge.bottom)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With count zero or below the loop adds no tabs, so only the gray bar and its border are
        // drawn.
        for (i in 0 until count) {
            // A selected index outside 0 until count leaves every tab unselected, because nothing
            // clamps it.
            val isSelected = i == selected
            // weight(1f) on every box splits the row width evenly. For example, 3 tabs on a 360dp
            // row get 120dp each.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 44.dp)
                    .edgeBorder(3.dp, if (isSelected) Color.Black else Color.Gray, setOf(BorderEdge.bottom))
                    .clickable { onTabTap(i) },
                contentAlignment = Alignment.Center
            ) {
                tabContent(i, isSelected)
            }
        }
    }
}
