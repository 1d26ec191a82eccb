/*
 * Renders a chart-options sheet of five labelled segmented pickers plus an optional switch, all
 * driven by one ChartOptionsState. Each picker pairs a values list with an options list in the
 * same order, so a state field maps to a selected index and a picked index maps back to a value.
 * No local state is kept: every change calls onNewState with a copy of the current state, so the
 * caller must pass the new state back for the selection to move. Each option pairs a label with a
 * Float that is handed to LinaBlueSegmentedPicker as it stands.
 */
package app.home.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LinaBlueSegmentedPicker
import app.ui.getLinaSwitchColors

@Composable
fun WeightsChartLinaOptionsSheet(
    state: ChartOptionsState,
    showDataBeforeStartOption: Boolean,
    modifier: Modifier = Modifier,
    onNewState: (ChartOptionsState) -> Unit,
) {
    // Position here must match trendOptions, since the picker index is used on both lists;
    // Int.MAX_VALUE is the value stored for "From Journey start".
    val trendValues = listOf(null, 7, 14, Int.MAX_VALUE)
    val trendOptions = listOf(
        "Off" to 62f,
        "7 day" to 62f,
        "14 day" to 62f,
        "From Journey start" to 167f,
    )
    // indexOf gives -1 for a value not in the list, which is clamped to 0; for example, trendDays
    // = 30 shows "Off" while the state still holds 30 until the user picks.
    val trendIndex = trendValues.indexOf(state.trendDays).coerceAtLeast(0)

    val recentValues = listOf(1, 7)
    val recentOptions = listOf(
        "Daily weigh-ins" to 1f,
        "Last 7 days average" to 1f,
    )
    // Only 1 and 7 are recognised; any other recentDays, such as 3, displays as "Daily weigh-ins".
    val recentIndex = recentValues.indexOf(state.recentDays).coerceAtLeast(0)

    val longTermValues = listOf(1, 7)
    val longTermOptions = listOf(
        "Daily weigh-ins" to 1f,
        "Grouped weigh-ins" to 1f,
    )
    // Same fallback as above: an unlisted longTermDays selects index 0.
    val longTermIndex = longTermValues.indexOf(state.longTermDays).coerceAtLeast(0)

    val timeanimationValues = listOf(false, true)
    val timeanimationOptions = listOf(
        "Date" to 134f,
        "Time from Journey start" to 219f,
    )
    // For a Boolean field, false maps to index 0 and true to index 1, so no clamp is applied here.
    val timeanimationIndex = timeanimationValues.indexOf(state.timeFromJourneyStart)

    val weightanimationValues = listOf(false, true)
    val weightanimationOptions = listOf(
        "Logged" to 134f,
        "Change from Journey start" to 219f,
    )
    val weightanimationIndex = weightanimationValues.indexOf(state.changeFromStart)

    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "Trend line",
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            )
            // The callback's index reads trendValues directly; picking index 3 stores
            // Int.MAX_VALUE and index 0 stores null.
            LinaBlueSegmentedPicker(
                selectedIndex = trendIndex,
                onSelectedIndexChange = { onNewState(state.copy(trendDays = trendValues[it])) },
                options = trendOptions,
            )
        }


        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "Recent graph",
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            )
            LinaBlueSegmentedPicker(
                selectedIndex = recentIndex,
                onSelectedIndexChange = { onNewState(state.copy(recentDays = recentValues[it])) },
                options = recentOptions,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "Long-term graph",
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            )
            LinaBlueSegmentedPicker(
                selectedIndex = longTermIndex,
                onSelectedIndexChange = { onNewState(state.copy(longTermDays = longTermValues[it])) },
                options = longTermOptions,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "Time axis",
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            )
            // Selecting index 1 sets timeFromJourneyStart to true.
            LinaBlueSegmentedPicker(
                selectedIndex = timeanimationIndex,
                onSelectedIndexChange = { onNewState(state.copy(timeFromJourneyStart = timeanimationValues[it])) },
                options = timeanimationOptions,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "Weight axis",
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            )
            // Selecting index 1 sets changeFromStart to true.
            LinaBlueSegmentedPicker(
                selectedIndex = weightanimationIndex,
                onSelectedIndexChange = { onNewState(state.copy(changeFromStart = weightanimationValues[it])) },
                options = weightanimationOptions,
            )
        }

        // When the flag is false the switch is hidden, but showDataBeforeStart keeps whatever
        // value the state already holds.
        if (showDataBeforeStartOption) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Show data before Journey start",
                    modifier = Modifier.weight(1f),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 32.sp,
                )
                // The switch reflects state.showDataBeforeStart and emits a copy with only that
                // field changed.
                Switch(
                    checked = state.showDataBeforeStart,
                    onCheckedChange = { onNewState(state.copy(showDataBeforeStart = it)) },
                    colors = getLinaSwitchColors(),
                )
            }
        }
    }
}
