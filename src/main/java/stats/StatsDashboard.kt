/*
 * Lays the stats out as two rows of three equal-width paged boxes, then two animated banners. Each
 * box reads its page index from one field of StatsDashboardPages. When a box is turned, it reports
 * a copy of the whole pages object with only that field replaced, through turn, which also sets
 * the hint flag. Each box picks its content with a when on the index whose last branch is else, so
 * any index past the listed ones shows the last stat. Values come from the nullable state, and
 * while it is null every box is told it is loading.
 */
package stats

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.plan.WeightPlanDifference
import app.ui.ColorPalette
import org.koin.compose.koinInject
import paging.DurationFormatter

/**
 * The home tab's stats: six boxes in two rows, each a pager of related stats that a tap or a
 * sideways drag turns over. The page of each box is kept in [stats] and every turn is reported
 * through [onPageChanged]. A null [state] shows the boxes loading. Below them a hint shows until
 * a box was turned once, and, while [isChangesVisible], a prompt to log or to plan.
 */
@Composable
fun StatsDashboard(
    state: StatsDashboardState?,
    stats: StatsDashboardPages,
    isChangesVisible: Boolean,
    isChangesButtonVisible: Boolean,
    isPlanButtonVisible: Boolean,
    modifier: Modifier = Modifier,
    onDismissChangesButton: () -> Unit,
    onChangesButtonAddPastWeighinClicked: () -> Unit,
    onChangesButtonPlanClicked: () -> Unit,
    onPageChanged: (StatsDashboardPages) -> Unit,
) {
    // Used only for the since-start duration on the sixth box.
    val formatter = koinInject<DurationFormatter>()
    // Loading follows only a null state. A loaded state with a missing field shows a placeholder
    // value instead.
    val isLoading = state == null
    // A page change always marks the pages as changed, which hides the hint for good.
    val turn: (StatsDashboardPages) -> Unit = { onPageChanged(it.copy(hasChangedPagesEver = true)) }

    // The two rows and both banners are spaced 8dp apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Worked turn: with first = 1 the box shows the 7-day average against the plan.
            // Turning to page 2 calls onPageChanged with first = 2 and hasChangedPagesEver = true,
            // leaving the other five fields as they were.
            statsBoxMulti(stats.first, 3, ColorPalette.border, onPage = { turn(stats.copy(first = it)) }, modifier = Modifier.weight(1f)) { page ->
                when (page) {
                    0 -> DifferenceBox("Today vs plan", state?.todayVsPlan, isLoading)
                    1 -> DifferenceBox("7d avg vs plan", state?.avg7dVsPlan, isLoading)
                    else -> DifferenceBox("14d avg vs plan", state?.avg14dVsPlan, isLoading)
                }
            }
            // The second box compares today's weight with yesterday's and with the 7- and 14-day
            // averages.
            statsBoxMulti(stats.second, 3, ColorPalette.border, onPage = { turn(stats.copy(second = it)) }, modifier = Modifier.weight(1f)) { page ->
                when (page) {
                    0 -> DifferenceBox("Today vs yesterday", state?.todayVsYesterday, isLoading)
                    1 -> DifferenceBox("Today vs 7d avg", state?.todayVs7dAvg, isLoading)
                    else -> DifferenceBox("Today vs 14d avg", state?.todayVs14dAvg, isLoading)
                }
            }
            // The third page shows the change so far with a sign, so a loss and a gain read
            // differently.
            statsBoxMulti(stats.third, 3, ColorPalette.border, onPage = { turn(stats.copy(third = it)) }, modifier = Modifier.weight(1f)) { page ->
                when (page) {
                    0 -> renderStatsBox(state?.average7Day, AnnotatedString("7D AVERAGE"), color = ColorPalette.textPrimary, isLoading = isLoading)
                    1 -> renderStatsBox(state?.average14Day, AnnotatedString("14D AVERAGE"), color = ColorPalette.textPrimary, isLoading = isLoading)
                    else -> renderOptionalLabelBox("Change so far", color = ColorPalette.textPrimary, value = state?.weightDiffSoFar, showSign = true, isLoading = isLoading)
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            statsBoxMulti(stats.fourth, 3, ColorPalette.border, onPage = { turn(stats.copy(fourth = it)) }, modifier = Modifier.weight(1f)) { page ->
                when (page) {
                    // All three trends carry the /wk suffix after the value.
                    0 -> DifferenceBox("7d trend", state?.trend7DayPerWeek, isLoading, suffix = "/wk")
                    1 -> DifferenceBox("14d trend", state?.trend14DayPerWeek, isLoading, suffix = "/wk")
                    else -> DifferenceBox("All-time trend", state?.trendAllTimePerWeek, isLoading, suffix = "/wk")
                }
            }
            // The four pages differ only in label and number, so the when returns a label-count
            // pair and a single box draws whichever page is chosen.
            statsBoxMulti(stats.fifth, 4, ColorPalette.border, onPage = { turn(stats.copy(fifth = it)) }, modifier = Modifier.weight(1f)) { page ->
                val (label, count) = when (page) {
                    0 -> "Weigh-ins" to state?.weighins
                    1 -> "Streak" to state?.streak
                    2 -> "Longest streak" to state?.longestStreak
                    else -> "Weigh-ins 14d" to state?.weighins14Days
                }
                renderValueBox(
                    AnnotatedString(label.uppercase()),
                    color = ColorPalette.textPrimary,
                    value = AnnotatedString(count?.toString() ?: "-"),
                    isLoading = isLoading,
                )
            }
            // Three pages render stored stats; the last page formats the time since the start
            // itself.
            statsBoxMulti(stats.sixth, 4, ColorPalette.border, onPage = { turn(stats.copy(sixth = it)) }, modifier = Modifier.weight(1f)) { page ->
                when (page) {
                    0 -> renderStatsBox(state?.weightToGo, AnnotatedString("TO GO"), color = ColorPalette.textPrimary, isLoading = isLoading)
                    1 -> renderStatsBox(state?.durationToEndEstimated7dAvg, AnnotatedString("END AT 7D PACE"), color = ColorPalette.textPrimary, isLoading = isLoading)
                    2 -> renderStatsBox(state?.durationToEndEstimated14dAvg, AnnotatedString("END AT 14D PACE"), color = ColorPalette.textPrimary, isLoading = isLoading)
                    else -> renderValueBox(
                        AnnotatedString("SINCE START"),
                        color = ColorPalette.textPrimary,
                        value = state?.durationSinceStart?.let { formatter.formatDuration(it, abbreviated = true) } ?: AnnotatedString("-"),
                        isLoading = isLoading,
                    )
                }
            }
        }
        // The hint stays until hasChangedPagesEver is set. Because every turn sets it, the first
        // page turn hides the hint for as long as the caller keeps the flag.
        AnimatedVisibility(!stats.hasChangedPagesEver, content = ComposableSingletons.lambda1)
        // The dismiss and action buttons only report to the caller; the banner hides when the
        // caller passes false here.
        AnimatedVisibility(isChangesVisible) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted text takes the width the buttons leave, so the buttons keep their
                // natural size at the end of the row.
                Text(
                    text = "No weigh-in today yet",
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                    color = ColorPalette.textPrimary,
                    fontSize = 13.sp,
                )
                // The two action buttons are shown independently, so the banner may carry either,
                // both or neither.
                if (isChangesButtonVisible) {
                    TextButton(onClick = onChangesButtonAddPastWeighinClicked) { Text("Add past weigh-ins", fontSize = 13.sp) }
                }
                if (isPlanButtonVisible) {
                    TextButton(onClick = onChangesButtonPlanClicked) { Text("Plan", fontSize = 13.sp) }
                }
                // While the banner is visible, the dismiss button is always shown.
                TextButton(onClick = onDismissChangesButton) { Text("✕", fontSize = 13.sp) }
            }
        }
    }
}

/** A difference against the plan or an earlier weight, signed and coloured by whether it is good. */
@Composable
private fun DifferenceBox(label: String, difference: WeightPlanDifference?, isLoading: Boolean, suffix: String = "") {
    // The value is always shown with its sign, so a difference above the reference reads with a
    // plus and one below with a minus.
    statsBoxTextWithValue(
        AnnotatedString(label.uppercase()),
        color = when {
            // A missing difference uses the neutral text colour; otherwise isGood alone picks the
            // positive or the negative colour, whatever the sign.
            difference == null -> ColorPalette.textPrimary
            difference.isGood -> ColorPalette.positive
            else -> ColorPalette.negative
        },
        value = difference?.weightDiff,
        suffix = suffix,
        showSign = true,
        isLoading = isLoading,
    )
}
