/*
 * Draws a weight chart with a footer row of controls under it, all driven by chart settings and
 * unlock flags that UserPreferences exposes as flows. WeightsChartLinaWithControls collects those
 * flows and drops records dated before the plan start unless the settings keep them. It samples
 * target points from the plan and hands both series to WeightsChartLina. The footer holds an
 * edit-plan cell, a period toggle and one of two trend controls, chosen by a feature flag; every
 * control writes back to UserPreferences, and the collected flows then recompose the chart.
 * Int.MAX_VALUE stands for "all data" both as a time period and as a trend window.
 */
package app.home.chart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.dialog.ActionsDialog
import app.core.Weight as WeightGoal
import app.timeline.WeightChartPoint as Weight
import app.icons.AppIcons
import app.icons.MagnifyingGlassMinusLightIcon
import app.icons.MagnifyingGlassPlusLightIcon
import app.icons.SlidersUpLightIcon
import app.icons.TrendIcon
import app.model.Plan
import app.plan.TrendProjector
import app.timeline.toWeightChartPoint
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.sync.UserPreferences
import app.time.dateRange
import app.ui.BorderSide
import app.ui.ColorPalette
import app.ui.sidesBorder
import app.util.dayCount
import app.util.toLocalDateTime
import arrow.core.raise.nullable
import com.apollographql.cache.normalized.FetchPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format
import org.koin.compose.koinInject

/**
 * Runs the action only when the condition is true; the chart uses it to fire onTrend when dragging
 * starts, not when it ends.
 */
private fun invokeIf(action: () -> Unit, condition: Boolean) {
    if (condition) action.invoke()
}

/**
 * Turns a slider position around 1.0 into a time period: 1.5 stores 14 days, 0.5 stores
 * Int.MAX_VALUE, and exactly 1.0 stores nothing.
 */
private fun applySliderStep(state: UserPreferences, value: Float) {
    when {
        value.toDouble() > 1.0 -> state.updateChartTimePeriodDays(14)
        value.toDouble() < 1.0 -> state.updateChartTimePeriodDays(Int.MAX_VALUE)
    }
}

/**
 * A footer cell that opens a full-height bottom sheet for editing WeightChartOptions. Settings go
 * into the sheet through toOptionsState and come back out through toChartOptions. Each change is
 * saved at once, and the sheet's state is read back from the settings flow after it emits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionsSelector(
    scope: RowScope,
    list: List<Weight>,
    today: LocalDate,
    recentFlag: State<Boolean>,
    prefs: UserPreferences,
    longFlag: State<Boolean>,
    planStartDate: LocalDate?,
    coroutineScope: CoroutineScope,
    settings: State<WeightChartOptions>,
) {
    // remember keeps the open flag across recompositions, but it resets to closed when the cell
    // leaves composition.
    var open by remember { mutableStateOf(false) }

    Box(
        modifier = with(scope) {
            Modifier
                .clickable { open = true }
                .weight(1f)
        },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Options",
                color = ColorPalette.textPrimary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            Icon(
                imageVector = AppIcons.SlidersUpLightIcon,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ColorPalette.textPrimary,
            )
        }

        // These three record sets are rebuilt on every recomposition. Int.MAX_VALUE is passed as
        // the widest window, the same value the preferences use for all data.
        val b = TrendProjector.filterRecentRecords(records = list, today = today, windowDays = 7)
        val c = TrendProjector.filterRecentRecords(records = list, today = today, windowDays = 14)
        val e = TrendProjector.filterRecentRecords(records = list, today = today, windowDays = Int.MAX_VALUE)
        val hasWeekData = b.isNotEmpty()
        val hasTwoWeeksData = c.isNotEmpty()
        val hasAllData = e.isNotEmpty()

        // Unlock the longer trends once they would differ from the shorter ones
        LaunchedEffect(b, c, e, recentFlag.value, longFlag.value) {
            if (b != c && !recentFlag.value) {
                prefs.setChart14DayTrendUnlocked(true)
            }
            if (c != e && !longFlag.value) {
                prefs.setChartAllTrendUnlocked(true)
            }
        }

        if (open) {
            // skipPartiallyExpanded opens the sheet fully. alwaysAccept lets every drag change
            // stand, so dragging down dismisses it. The empty dragHandle lambda removes the
            // handle.
            ModalBottomSheet(
                onDismissRequest = { open = false },
                sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                    confirmValueChange = { alwaysAccept(it) },
                ),
                containerColor = Color.White,
                dragHandle = {},
            ) {
                // True whenever the first record's date is before planStartDate. An empty list
                // gives false. A null planStartDate with a dated first record gives true.
                val hasEarlierData = list.firstOrNull()?.x?.value?.let { first -> planStartDate == null || first < planStartDate } ?: false
                WeightsChartLinaOptionsSheet(
                    state = settings.value.toOptionsState(),
                    showDataBeforeStartOption = hasEarlierData,
                    onNewState = { newSettings ->
                        coroutineScope.launch { prefs.setWeightChartOptions(newSettings.toChartOptions()) }
                    },
                )
            }
        }
    }
}

/**
 * A footer cell whose dialog sets the trend window to off (null), 7, 14 or all days. The label
 * shows "Off" for null or 0, "All" for Int.MAX_VALUE, and otherwise the count, so 7 reads "Trend
 * 7d".
 */
@Composable
private fun TrendSelector(
    scope: RowScope,
    list: List<Weight>,
    today: LocalDate,
    recentFlag: State<Boolean>,
    prefs: UserPreferences,
    longFlag: State<Boolean>,
    trendDays: Int?,
    firstWeightDate: State<LocalDate?>,
) {
    var open by remember { mutableStateOf(false) }

    Box(
        modifier = with(scope) {
            Modifier
                .clickable { open = true }
                .weight(1f)
        },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = buildAnnotatedString {
                    append("Trend ")
                    append(
                        if (trendDays != null && trendDays != 0) {
                            if (trendDays == Int.MAX_VALUE) "All" else "${trendDays}d"
                        } else {
                            "Off"
                        }
                    )
                },
                color = ColorPalette.textPrimary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            Icon(
                imageVector = TrendIcon,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ColorPalette.textPrimary,
            )
        }

        // These are built the same way as in OptionsSelector, so the unlock effect below behaves
        // the same whichever selector the feature flag picks.
        val b = TrendProjector.filterRecentRecords(records = list, today = today, windowDays = 7)
        val c = TrendProjector.filterRecentRecords(records = list, today = today, windowDays = 14)
        val e = TrendProjector.filterRecentRecords(records = list, today = today, windowDays = Int.MAX_VALUE)
        val hasWeekData = b.isNotEmpty()
        val hasTwoWeeksData = c.isNotEmpty()
        val hasAllData = e.isNotEmpty()

        // Unlock the longer trends once they would differ from the shorter ones
        LaunchedEffect(b, c, e, recentFlag.value, longFlag.value) {
            if (b != c && !recentFlag.value) {
                prefs.setChart14DayTrendUnlocked(true)
            }
            if (c != e && !longFlag.value) {
                prefs.setChartAllTrendUnlocked(true)
            }
        }

        if (open) {
            ActionsDialog(
                onDismissRequest = { open = false },
                title = { Text("Trend line") },
                message = { Text("Choose how many days the trend line uses") },
                actions = {
                    default(onClick = {
                        prefs.updateChartTrendline(null)
                        open = false
                    }) {
                        // The bold weight marks the choice that matches the current trendDays.
                        Text("Off", fontWeight = if (trendDays == null) FontWeight.Bold else null)
                    }
                    default(
                        onClick = {
                            prefs.updateChartTrendline(7)
                            open = false
                        },
                        enabled = hasWeekData,
                    ) {
                        Text(
                            "Last 7 days" + (if (!hasWeekData) " (not enough data)" else ""),
                            fontWeight = if (trendDays == 7) FontWeight.Bold else null,
                        )
                    }
                    default(
                        onClick = {
                            prefs.updateChartTrendline(14)
                            open = false
                        },
                        enabled = hasTwoWeeksData && recentFlag.value,
                    ) {
                        Text(
                            "Last 14 days" + (if (hasTwoWeeksData && recentFlag.value) "" else " (not enough data)"),
                            fontWeight = if (trendDays == 14) FontWeight.Bold else null,
                        )
                    }
                    default(
                        onClick = {
                            prefs.updateChartTrendline(Int.MAX_VALUE)
                            open = false
                        },
                        enabled = hasAllData && longFlag.value,
                    ) {
                        Text(
                            if (hasAllData && longFlag.value) {
                                // When a first date is known it is shown in ISO year-month-day
                                // form; otherwise the label is plain "All data".
                                firstWeightDate.value?.let { "All data (since ${it.format(LocalDate.Formats.ISO)})" } ?: "All data"
                            } else {
                                "All data (not enough data)"
                            },
                            fontWeight = if (trendDays == Int.MAX_VALUE) FontWeight.Bold else null,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Ignores the proposed sheet value and accepts every change.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun alwaysAccept(it: SheetValue) = true

/**
 * Int.MAX_VALUE reads "Long-term" and any finite period, such as 14, reads "Recent".
 */
private fun periodLabel(days: Int): String = if (days == Int.MAX_VALUE) "Long-term" else "Recent"

/**
 * A bordered footer cell that flips the visible period on each tap. Int.MAX_VALUE becomes 14, and
 * any other value, 7 for example, becomes Int.MAX_VALUE. The icon shows a plus glass while
 * long-term and a minus glass while recent.
 */
@Composable
fun TimePeriodSelector(
    today: LocalDate,
    scope: RowScope,
    prefs: UserPreferences,
    period: State<Int>,
    firstWeightDate: State<LocalDate?>,
) {
    val open = remember { mutableStateOf(false) }
    firstWeightDate.value?.daysUntil(today)
    Box(
        modifier = with(scope) {
            Modifier
                .clickable {
                    prefs.updateChartTimePeriodDays(if (period.value == Int.MAX_VALUE) 14 else Int.MAX_VALUE)
                }
                .weight(1f)
        }.sidesBorder(width = 1.dp, color = ColorPalette.divider, sides = BorderSide.all),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = periodLabel(period.value),
                color = ColorPalette.textPrimary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            Icon(
                imageVector = if (period.value == Int.MAX_VALUE) MagnifyingGlassPlusLightIcon else MagnifyingGlassMinusLightIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ColorPalette.textPrimary,
            )
        }
        if (open.value) {
            // Both dialog choices write the same two values the tap toggle writes, and each closes
            // the dialog before saving.
            ActionsDialog(
                onDismissRequest = { open.value = false },
                title = { Text("Time period") },
                actions = {
                    default(onClick = {
                        open.value = false
                        prefs.updateChartTimePeriodDays(14)
                    }) {
                        Text(periodLabel(14), fontWeight = if (period.value == 14) FontWeight.Bold else null)
                    }
                    default(onClick = {
                        open.value = false
                        prefs.updateChartTimePeriodDays(Int.MAX_VALUE)
                    }) {
                        Text("Long-term", fontWeight = if (period.value == Int.MAX_VALUE) FontWeight.Bold else null)
                    }
                }
            )
        }
    }
}

/**
 * The chart plus its control row. records is the full list, and planStartDate limits which records
 * are drawn. onDismiss receives a tapped record, onTrend fires when a drag begins, and
 * onEditPlanTap fires after the analytics event.
 */
@Composable
fun WeightsChartLinaWithControls(
    records: List<Weight>,
    plan: Plan?,
    today: LocalDate,
    goal: WeightGoal? = null,
    planStartDate: LocalDate? = null,
    modifier: Modifier = Modifier,
    onDismiss: ((Weight) -> Unit)? = null,
    onTrend: () -> Unit = {},
    onEditPlanTap: () -> Unit,
) {
    // The four dependencies are resolved from Koin on each composition.
    val analytics: Analytics = koinInject()
    val dataRepository: DataRepository = koinInject()
    val userPreferences: UserPreferences = koinInject()
    val featureFlags: FeatureFlags = koinInject()
    // This flag picks between the options sheet and the trend dialog in the footer.
    val chartTutorialEnabled = featureFlags.isChartTutorialEnabled()

    val scope = rememberCoroutineScope()

    // weightChartOptions and chartTimePeriodDaysFlow are collected without an initial value, so
    // they must be StateFlows. The unlock flows start at false, which keeps the 14-day and
    // all-data choices locked until they emit.
    val trendSelection = userPreferences.weightChartOptions.collectAsState()
    val period = userPreferences.chartTimePeriodDaysFlow.collectAsState()
    val selectedTrendDays = trendSelection.value.trendline
    val canSelectRecent = userPreferences.chart14DayTrendUnlockedFlow.collectAsState(initial = false)
    val canSelectLongTerm = userPreferences.chartAllTrendUnlockedFlow.collectAsState(initial = false)

    // The flow is remembered with no keys, so it is built once while this composable stays in
    // composition. CacheOnly reads Apollo's normalized cache without going to the network. Each
    // emission becomes the date part of meFields.createdAt, or null if any link in the chain is
    // missing.
    val cachedWeights = remember {
        dataRepository.observeMe(FetchPolicy.CacheOnly).map { response ->
            response?.meFields?.createdAt?.toLocalDateTime()?.date
        }
    }
    val firstWeightDate = cachedWeights.collectAsState(initial = null)
    val trendEnabled = trendSelection.value.showDataBeforeStart
    // When the trend is enabled every record is kept; otherwise only records dated on or after
    // planStartDate remain, and every record is kept when planStartDate is null. The
    // lambda reads trendSelection.value, but the cache is keyed on trendEnabled, which holds the
    // same flag.
    val effectiveRecords = remember(trendEnabled, records, planStartDate) {
        records.filter { weight -> trendSelection.value.showDataBeforeStart || planStartDate == null || weight.x.value >= planStartDate }
    }
    // Spacing of the plan points: a fifth of the span from the first record to the plan's end, at least one day
    val labelStep = remember(effectiveRecords, plan) {
        // If there are no records or no plan, bind leaves nullable and the step becomes 0. If the
        // range counts 30 days, the step is 6; if it counts 3, integer division gives 0, which is
        // raised to 1.
        nullable {
            (dayCount(dateRange(effectiveRecords.firstOrNull().bind().x.value, plan.bind().endDate)) / 5)
                .coerceAtLeast(1)
        } ?: 0
    }
    val planPoints = remember(plan, labelStep) {
        // Without a plan no target line is drawn.
        plan?.sampleWeights(includeEnd = true, days = labelStep)?.map { it.toWeightChartPoint() } ?: emptyList()
    }

    Column(modifier = modifier) {
        val settings = trendSelection.value
        // A recentDays of 1 or less gives null, meaning no averaging window; e.g. 1 gives null, 7
        // gives 7.
        val averageDays = settings.recentDays.takeIf { it > 1 }
        // The chart draws the filtered records, while forecastRecords gets the unfiltered list.
        // The averaging window applies only to a finite period, and condensed mode only to the
        // long-term period with longTermDays above 1.
        WeightsChartLina(
            records = effectiveRecords,
            targetWeights = planPoints,
            focusDate = today,
            visibleDays = period.value,
            forecastDays = selectedTrendDays,
            forecastRecords = records,
            journeyStartDate = if (settings.timeFromJourneyStart) planStartDate else null,
            condensed = settings.longTermDays > 1 && period.value == Int.MAX_VALUE,
            trendWindow = if (period.value < Int.MAX_VALUE) averageDays else null,
            onDraggingChange = { invokeIf(onTrend, it) },
            onRecordClick = onDismiss,
            modifier = Modifier.weight(1f),
        )
        Row(
            modifier = Modifier
                .height(36.dp)
                .sidesBorder(width = 1.dp, color = ColorPalette.divider, sides = setOf(BorderSide.top)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable {
                        analytics.track(AnalyticsEvent.EditPlanTap)
                        onEditPlanTap()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "Edit plan",
                    color = ColorPalette.textPrimary,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // this is the Row's RowScope, which lets each selector take an equal weighted share.
            // Both trend selectors receive the unfiltered records.
            TimePeriodSelector(today, this, userPreferences, period, firstWeightDate)
            if (chartTutorialEnabled) {
                OptionsSelector(this, records, today, canSelectRecent, userPreferences, canSelectLongTerm, planStartDate, scope, trendSelection)
            } else {
                TrendSelector(this, records, today, canSelectRecent, userPreferences, canSelectLongTerm, selectedTrendDays, firstWeightDate)
            }
        }
    }
}
