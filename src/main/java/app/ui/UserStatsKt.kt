/*
 * Draws a weight-journey stats panel: an optional row of three count boxes, then a row of three
 * columns for start, change and target or current weight. Each column stacks a labelled box with
 * rounded top corners over a fixed-height box with rounded bottom corners, so the two read as one
 * card. The isResult flag switches to a result view. That view hides the count row, shows time
 * elapsed since the start date instead of a progress bar, and shows current weight over an empty
 * lower box. Missing counts and dates fall back to "-".
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.Screen
import app.compose.LocalNavController
import app.core.roundWeight
import paging.DurationFormatter
import app.format.dayMonthFormatter
import app.format.toText
import app.format.today
import app.model.Weight
import arrow.core.raise.nullable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.minus
import org.koin.compose.koinInject
import stats.renderStatsFrame as BoxContainer
import stats.renderOptionalLabelBox as LabeledBox
import stats.renderValueBox as MessageBox

/**
 * Follower and following taps are wired only when showCounts is true and the count is above zero.
 * With canEditStart, both halves of the start card navigate to Screen.JourneyStart.
 */
@Composable
fun UserStats(
    weighIns: Int?,
    followerCount: Int,
    followingCount: Int,
    start: Weight?,
    current: Weight?,
    target: Weight?,
    startDate: LocalDate?,
    targetDate: LocalDate?,
    showCounts: Boolean = true,
    canEditStart: Boolean = false,
    isResult: Boolean = false,
    modifier: Modifier = Modifier,
    onFollowersClick: () -> Unit,
    onFollowingClick: () -> Unit,
) {
    // Resolved through Koin but used only in the result view, to format the time elapsed since the
    // start date.
    val formatter = koinInject<DurationFormatter>()
    // Used to turn 13sp into dp, so the lower boxes grow with the font scale: at scale 1.0 the
    // height is 13dp + 28dp = 41dp, and at 1.3 it is 16.9dp + 28dp = 44.9dp.
    val density = LocalDensity.current
    // May be null; navigation uses a safe call, so with no controller a tap on the start card does
    // nothing.
    val navController = LocalNavController.current
    // Height of the lower boxes: one line of 13sp text plus vertical room
    val padding = with(density) { 13.sp.toDp() } + 28.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The count row is omitted entirely in the result view, so the column then holds only the
        // weight row.
        if (!isResult) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                MessageBox(
                    label = "Weigh-ins".uppercase().toText(),
                    value = weighIns?.toString()?.toText() ?: "-".toText(),
                    modifier = Modifier.weight(1f),
                )
                // With showCounts true and followerCount 0, the box shows "0" but gets no click
                // handler; with showCounts false it shows "-" and is also not clickable.
                MessageBox(
                    label = "Followers".uppercase().toText(),
                    value = if (showCounts) followerCount.toString().toText() else "-".toText(),
                    onClick = if (showCounts && followerCount > 0) onFollowersClick else null,
                    modifier = Modifier.weight(1f),
                )
                MessageBox(
                    label = "Following".uppercase().toText(),
                    value = if (showCounts) followingCount.toString().toText() else "-".toText(),
                    onClick = if (showCounts && followingCount > 0) onFollowingClick else null,
                    modifier = Modifier.weight(1f),
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // This box and the lower box below get the same click condition, so the whole
                // start card responds to taps as one unit.
                LabeledBox(
                    text = "Starting",
                    color = StatColors.startAccent,
                    background = Color(0xFFEFF8FF),
                    value = start,
                    shape = RoundedStart,
                    onClick = if (canEditStart) {
                        // remember keyed on navController keeps one lambda instance across
                        // recompositions and makes a new one only when the controller changes.
                        remember(navController) { { navController?.navigate(Screen.JourneyStart) } }
                    } else null,
                    modifier = Modifier.fillMaxWidth(),
                )
                BoxContainer(
                    color = StatColors.startAccent,
                    background = Color(0xFFEFF8FF),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(padding),
                    shape = RoundedEnd,
                    onClick = if (canEditStart) {
                        // Separate remember call, because this lambda sits at a different call
                        // site from the one above; it performs the same navigation.
                        remember(navController) { { navController?.navigate(Screen.JourneyStart) } }
                    } else null,
                ) {
                    Text(
                        text = startDate?.format(LocalDate.Formats.dayMonthFormatter()) ?: "-",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Inside nullable, bind() on a null weight ends the block with null, so change is
                // null unless both current and start exist. Each side goes through roundWeight(1)
                // before the subtraction.
                val change = nullable { current.bind().roundWeight(1) - start.bind().roundWeight(1) }
                LabeledBox(
                    text = if (isResult) "Result" else "Change",
                    color = StatColors.changeAccent,
                    background = StatColors.changeBackground,
                    value = change,
                    showSign = true,
                    shape = RoundedStart,
                    modifier = Modifier.fillMaxWidth(),
                )
                // No color argument is passed here, unlike the start and goal lower boxes.
                BoxContainer(
                    background = StatColors.changeBackground,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(padding),
                    shape = RoundedEnd,
                ) {
                    if (isResult) {
                        // kotlinx-datetime subtracts two LocalDates into a DatePeriod, e.g. a
                        // start two months and three days ago gives 2 months 3 days. A null
                        // startDate makes period null, and the box stays empty.
                        val period = nullable { LocalDate.today() - startDate.bind() }
                        if (period != null) {
                            Text(
                                text = formatter.formatDuration(period, abbreviated = true),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                            )
                        }
                    } else {
                        // The bar needs all three weights; if any is missing, the box stays blank
                        // but keeps its fixed height.
                        if (start != null && target != null && current != null) {
                            JourneyProgressBar(start, current, target, false, 5.dp)
                        }
                    }
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                if (isResult) {
                    LabeledBox(
                        text = "Current",
                        color = StatColors.goalAccent,
                        background = StatColors.goalBackground,
                        value = current,
                        shape = RoundedStart,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // The empty content still draws the lower half, so this column lines up with
                    // the other two.
                    BoxContainer(
                        color = StatColors.goalAccent,
                        background = StatColors.goalBackground,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(padding),
                        shape = RoundedEnd,
                    ) {
                    }
                } else {
                    LabeledBox(
                        text = "Target",
                        color = StatColors.goalAccent,
                        background = StatColors.goalBackground,
                        value = target,
                        shape = RoundedStart,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    BoxContainer(
                        color = StatColors.goalAccent,
                        background = StatColors.goalBackground,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(padding),
                        shape = RoundedEnd,
                    ) {
                        Text(
                            text = targetDate?.format(LocalDate.Formats.dayMonthFormatter()) ?: "-",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Rounds only the top corners, for the upper box of each card.
 */
private val RoundedStart = RoundedCornerShape(
    topStart = 12.dp,
    topEnd = 12.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp,
)

/**
 * Top corners take RoundedCornerShape's 0.dp default, so this shape mirrors RoundedStart for the
 * lower box.
 */
private val RoundedEnd = RoundedCornerShape(
    bottomEnd = 12.dp,
    bottomStart = 12.dp,
)
