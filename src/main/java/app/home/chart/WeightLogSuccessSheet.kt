/*
 * Renders the confirmation sheet shown after a weight entry: a header row, a two-page horizontal
 * pager and a page indicator, all driven by one shared pager state. Page 0 shows today's weight
 * and boxes for the weigh-in count, the position against the plan and the streak. Page 1 shows
 * progress from the start weight toward the plan weight, plus the change so far and the amount
 * remaining. Values come from the passed WeightLogSuccessSheetState and the decimal separator from
 * an injected DurationFormatter. The page count of 2 is written separately in rememberPagerState,
 * in the when branches and in PageIndicator, so all three must change together.
 */
package app.home.chart

import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.AppSheet
import app.account.UnitMassViewModel
import app.core.formatMeasure
import app.icons.WeightIcon
import app.measure.weightOf
import app.plan.WeighInFormatter
import app.plan.WeightPlanDifference
import app.ui.ColorPalette
import app.ui.PageIndicator
import app.ui.TargetCircle
import app.ui.TargetDiffArrow
import app.ui.WeightProgress
import app.ui.journeyProgressBar
import app.ui.rememberFlameBorder
import app.ui.rememberMoreHoriz
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel
import paging.DurationFormatter
import stats.renderLabeledBox as renderStatsBox

@Composable
fun WeightLogSuccessSheet(
    state: WeightLogSuccessSheetState,
) {
    // Resolved from the Koin container on each composition; used only to report page selections.
    val analyticsTracker = koinInject<Analytics>()
    // Used here only for its decimalSeparator flow. collectAsState is called with no initial
    // value, which only compiles for a StateFlow, so the first frame already has a real separator.
    val durationFormatter = koinInject<DurationFormatter>()
    // Collected as state so the displayed values recompose whenever decimalSeparator emits.
    val decimalSeparator by durationFormatter.decimalSeparator.collectAsState()

    // Scoped through Koin to the surrounding ViewModelStoreOwner rather than to this composable.
    // Its only use is sending the open-sheet action from the overflow button.
    val massViewModel = koinViewModel<UnitMassViewModel>()

    // Tied to this composition, so a page animation launched from the indicator is cancelled if
    // the sheet leaves composition.
    val scope = rememberCoroutineScope()
    val mutedTextColor = Color(0xFF7A92A4)
    // The lambda supplies the page count. It must match the when branches below (0 and 1) and the
    // pagerCount passed to PageIndicator.
    val pager = rememberPagerState { 2 }

    // Keyed on currentPage, so the effect restarts and sends one event each time the settled page
    // changes. It also sends one event for page 0 when the sheet first composes. Swiping to page 1
    // and back sends events with 1 and then 0.
    LaunchedEffect(pager.currentPage) {
        analyticsTracker.track(AnalyticsEvent.SuccessPageSelected(pager.currentPage))
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title depends only on isMultiWeighIn. When it is true, the formatted
            // weighInCount is followed by a fixed suffix; otherwise a fixed sentence is shown.
            // Neither branch applies any span style, so the annotated string carries plain text.
            Text(
                text = if (state.isMultiWeighIn) {
                    buildAnnotatedString {
                        append(WeighInFormatter.format(state.weighInCount))
                        append(" weigh-in! \uD83E\uDD73")
                    }
                } else {
                    buildAnnotatedString {
                        append("Weight logged \uD83D\uDC4F")
                    }
                },
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )

            // currentPage is read when the button is clicked, not at composition. While page 1 is
            // showing, the sheet key becomes "SuccessSheetPage1". Changing that string format
            // changes which page the receiving side is asked to open.
            IconButton(
                onClick = {
                    massViewModel.sendAction(
                        UnitMassViewModel.SheetAction.OpenSheet(
                            AppSheet.Page(
                                "SuccessSheetPage${pager.currentPage}",
                            )
                        )
                    )
                },
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = rememberMoreHoriz(),
                    contentDescription = "More Actions",
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // Each page is a column whose content is chosen by pageIndex. Any index other than 0 or 1
        // would render an empty column.
        HorizontalPager(
            pager
        ) { pageIndex ->
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (pageIndex) {
                    0 -> {
                        // The modifier order matters. The first padding creates a 12.dp outer
                        // margin, then the height, clip and background apply to the inset area,
                        // and the last padding insets the text 12.dp inside the rounded
                        // background. Moving the background before the first padding would paint
                        // the margin too.
                        Row(
                            Modifier
                                .padding(horizontal = 12.dp)
                                .height(64.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(ColorPalette.error)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "Today",
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )

                            // The whole Text uses 20.sp, and formatMeasure also receives 13.sp, so
                            // the formatted measure can style part of its output at the smaller
                            // size.
                            Text(
                                text = state.currentWeight.formatMeasure(
                                    decimalSeparator = decimalSeparator,
                                    fontSize = 13.sp,
                                ),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }

                        Spacer(Modifier.height(12.dp))

                        // Every box is given weight(1f), so the boxes split the row evenly. With a
                        // target weight there are three boxes, each about a third of the width.
                        // Without one the plan box is skipped and the weigh-in and streak boxes
                        // each take half.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        ) {
                            renderStatsBox(
                                label = "Weigh-ins",
                                color = ColorPalette.primary,
                                background = Color(0xFFEFF8FF),
                                modifier = Modifier.weight(1f),
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        WeightIcon,
                                        contentDescription = "Weight icon",
                                        tint = Color.Unspecified,
                                    )
                                    Text(
                                        text = state.weighInCount.toString(),
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }

                            // The plan box depends on targetWeight being non-null. Note that
                            // state.startWeight is passed to fromWeights without a null check
                            // here, unlike on page 1.
                            if (state.targetWeight != null) {
                                val weightPlanDifference = WeightPlanDifference.fromWeights(
                                    state.plan,
                                    state.startWeight,
                                    state.currentWeight,
                                    state.targetWeight,
                                )

                                // isOnTarget is tested first, so it wins even if isAbove is also
                                // true; for example, isOnTarget = true with isAbove = true gives
                                // "on Plan". Only when neither flag holds does the label fall back
                                // to "below Plan".
                                val label = when {
                                    weightPlanDifference.isOnTarget -> "on"
                                    weightPlanDifference.isAbove -> "above"
                                    else -> "below"
                                } + " Plan"

                                // The box colours follow isGood alone, independent of direction.
                                // An "above Plan" result can therefore get the good colours if
                                // WeightPlanDifference marks it good.
                                renderStatsBox(
                                    label = label,
                                    color = if (weightPlanDifference.isGood) {
                                        ColorPalette.overlay
                                    } else {
                                        ColorPalette.selection
                                    },
                                    background = if (weightPlanDifference.isGood) {
                                        ColorPalette.primaryContainer
                                    } else {
                                        ColorPalette.onSurfaceVariant
                                    },
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // Being on target replaces the arrow with a filled circle.
                                        // Otherwise the arrow receives both the direction and the
                                        // isGood flag, so its look can differ for the same
                                        // direction.
                                        if (weightPlanDifference.isOnTarget) {
                                            TargetCircle(
                                                Modifier.size(20.dp),
                                                filled = true,
                                            )
                                        } else {
                                            TargetDiffArrow(
                                                weightPlanDifference.isAbove,
                                                weightPlanDifference.isGood,
                                                20.dp,
                                                1.dp,
                                            )
                                        }
                                        // Unlike the page 1 values, this difference passes
                                        // precision = 1 and showSign = true. The sign is therefore
                                        // always printed, even for a positive change.
                                        Text(
                                            text = weightPlanDifference.weightDiff.formatMeasure(
                                                showSign = true,
                                                precision = 1,
                                                decimalSeparator = decimalSeparator,
                                                fontSize = 13.sp,
                                            ),
                                            modifier = Modifier.alignByBaseline(),
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            }

                            // This box sets a SemiBold label weight; the other boxes leave
                            // fontWeight to renderStatsBox's default.
                            renderStatsBox(
                                label = "Streak",
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFFE98C00),
                                background = Color(0xFFFEF1DE),
                                modifier = Modifier.weight(1f),
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                ) {
                                    // Both the icon and the count use alignByBaseline, which lines
                                    // them up on a shared baseline rather than centring them
                                    // vertically as the other boxes do.
                                    Icon(
                                        painter = rememberFlameBorder(),
                                        contentDescription = "Longest streak icon",
                                        modifier = Modifier.alignByBaseline(),
                                        tint = Color.Unspecified,
                                    )
                                    Text(
                                        text = state.streak.toString(),
                                        modifier = Modifier.alignByBaseline(),
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }

                    // Page 1 is the progress page.
                    1 -> {
                        // All three weights must be non-null for page 1 to show anything. When any
                        // one is null the page is blank, yet it still counts as one of the two
                        // pages and can still be swiped to. targetWeight is only checked here; the
                        // calculations below use planWeight.
                        if (state.startWeight != null && state.planWeight != null && state.targetWeight != null) {
                            Column(
                                Modifier
                                    .padding(horizontal = 12.dp)
                                    .height(64.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(ColorPalette.error)
                                    .padding(horizontal = 12.dp),
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // The colour literal matches mutedTextColor but is written out
                                // separately, so changing one does not change the other.
                                Text(
                                    text = "Journey progress".uppercase(),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color(0xFF7A92A4),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The bar spans start to planWeight, not to targetWeight.
                                    // weight(1.0f) lets it fill whatever width the percentage text
                                    // leaves over.
                                    journeyProgressBar(
                                        state.startWeight,
                                        state.currentWeight,
                                        state.planWeight,
                                        false,
                                        6.dp,
                                        modifier = Modifier.weight(1.0f),
                                    )

                                    // Computed from the same three weights as the bar, so the
                                    // number and the bar describe the same span.
                                    val progressToTarget = WeightProgress.progressFraction(
                                        state.startWeight,
                                        state.currentWeight,
                                        state.planWeight,
                                    )

                                    Spacer(Modifier.width(12.dp))

                                    Text(
                                        text = buildAnnotatedString {
                                            // toInt truncates toward zero: a fraction of 0.456
                                            // shows 45 and 0.999 shows 99. A small negative
                                            // fraction such as -0.004 shows 0, and -0.05 shows -5.
                                            append("${(progressToTarget * 100).toInt()}")
                                            // Only the percent sign is drawn at 13.sp inside the
                                            // 20.sp text.
                                            withStyle(SpanStyle(fontSize = 13.sp)) {
                                                append(" %")
                                            }
                                        },
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }

                            Spacer(Modifier.height(12.dp))

                            Row(
                                Modifier
                                    .padding(horizontal = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // currentWeight minus startWeight, with its sign shown. For
                                // example, a start of 80 and a current of 78.5 gives -1.5, so a
                                // loss reads as negative.
                                renderStatsBox(
                                    label = "Change so far",
                                    color = mutedTextColor,
                                    background = ColorPalette.error,
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = state.currentWeight.minus(state.startWeight).formatMeasure(
                                                showSign = true,
                                                decimalSeparator = decimalSeparator,
                                                fontSize = 13.sp,
                                            ),
                                            modifier = Modifier.alignByBaseline(),
                                            color = ColorPalette.onSurface,
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                                // planWeight minus currentWeight, the reverse order from the box
                                // before it. For example, a plan of 75 and a current of 78.5 gives
                                // -3.5, so the sign shows the direction still to go rather than
                                // the change made.
                                renderStatsBox(
                                    label = "Remaining",
                                    color = mutedTextColor,
                                    background = ColorPalette.error,
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = state.planWeight.minus(state.currentWeight).formatMeasure(
                                                showSign = true,
                                                decimalSeparator = decimalSeparator,
                                                fontSize = 13.sp,
                                            ),
                                            modifier = Modifier.alignByBaseline(),
                                            color = ColorPalette.onSurface,
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The indicator sits below the pager and reads the same pager state, so swiping and
        // tapping stay in sync.
        Spacer(Modifier.height(16.dp))

        // pagerCount must equal the count given to rememberPagerState. A mismatch would show dots
        // for pages the pager does not have.
        PageIndicator(
            pagerCount = 2,
            currentPage = pager.currentPage,
            onPageClicked = {
                scope.launch {
                    // animateScrollToPage is a suspend function, so it runs in the composition
                    // scope. The page changes once the animation settles, and that change also
                    // triggers the LaunchedEffect above.
                    pager.animateScrollToPage(it)
                }
            },
        )
    }
}
