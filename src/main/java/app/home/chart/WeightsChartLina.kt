/*
 * Draws a weight chart from records, target weights, an optional moving-average trend and an
 * optional forecast, with a draggable selection marker. WeightsChartLina splits the records at
 * focusDate into past and future. It derives the visible date window with computeDateRange and the
 * weight axis with computeWeightRange, then builds an ordered list of Series that LineChart
 * paints, with WeightsChartOverlay drawn inside it. The selected date is Compose state shared by
 * the drag callbacks and the marker lookups: onDrag writes it, and each recomposition resolves the
 * marker values from it. createDayLabeler and createWeightFormatter build the axis label functions
 * handed to LineChart.
 */
package app.home.chart

import kotlin.math.roundToInt
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import org.koin.compose.koinInject
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.timeline.BasicChartable
import app.timeline.WeightChartPoint
import app.timeline.toWeightChartPoint
import app.timeline.Chartable
import chart.DragDirection
import chart.LineChart
import app.timeline.LineInterpolation
import chart.Series
import chart.groupForWidth
import chart.interpolatePoints
import chart.movingAverage
import chart.toChartX
import common.FormatPreferences
import common.dates
import common.distantFuture
import common.distantPast
import common.expand
import common.findNearest
import common.include
import common.lengthInDays
import common.mapBounds
import common.minMaxOrNull
import common.nearestIn
import common.panTo
import common.plusDays
import common.positionAt
import common.rangeOrNull
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import forecast.WeightForecast
import locals.LocalWeightUnit
import androidx.compose.ui.unit.dp
import app.timeline.WeightChartPoint as WeightRecord
import app.ui.ColorPalette
import ui.plus
import units.expandBy
import units.formatWeight
import units.toWeight
import units.weightOf
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import weight.Weight
import weight.WeightUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * visibleDays of Int.MAX_VALUE means the whole history is shown, and several defaults key off it.
 * snapToRecords defaults to true only in that case, and focusFraction defaults to 0.75 for windows
 * of 21 days or more and 0.5 below that. For example, visibleDays 14 gives focusFraction 0.5.
 */
@Composable
fun WeightsChartLina(
    records: List<WeightChartPoint>,
    targetWeights: List<WeightChartPoint>,
    focusDate: LocalDate,
    visibleDays: Int = Int.MAX_VALUE,
    focusFraction: Float = if (visibleDays >= 21) 0.75f else 0.5f,
    forecastDays: Int? = null,
    forecastRecords: List<WeightChartPoint> = records,
    anchorDate: LocalDate = focusDate,
    selectionMode: ChartSelectionMode = ChartSelectionMode.Free,
    compact: Boolean = false,
    showDetails: Boolean = false,
    offsetDays: Int? = null,
    pulseTarget: Boolean = false,
    hideXAxis: Boolean = false,
    hideYAxis: Boolean = false,
    showGuidelines: Boolean = true,
    introRecords: List<WeightChartPoint>? = null,
    initialSelectedDate: LocalDate? = focusDate,
    showTooltip: Boolean = false,
    bottomInset: Boolean = false,
    precision: Weight? = null,
    journeyStartDate: LocalDate? = null,
    condensed: Boolean = false,
    trendWindow: Int? = null,
    snapToRecords: Boolean = visibleDays == Int.MAX_VALUE,
    highlightedDate: LocalDate? = null,
    pointSize: PointSize? = null,
    editedRecord: WeightRecord? = null,
    chartPadding: PaddingValues = PaddingValues(),
    contentPadding: PaddingValues = PaddingValues(),
    colors: WeightsChartColors = WeightsChartColors.defaults(),
    weightUnit: WeightUnit = LocalWeightUnit.current,
    onDraggingChange: (Boolean) -> Unit = {},
    onRecordClick: ((WeightChartPoint) -> Unit)? = null,
    onPointClick: ((WeightChartPoint) -> Unit)? = null,
    tooltip: @Composable (WeightChartPoint) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        // Haptic feedback is optional; reading the local may fail.
        val haptics = runCatching { LocalHapticFeedback.current }.getOrNull()
        // Separator and week-start preferences are collected as state, so a change to either
        // recomposes the chart and its labels.
        val preferences = koinInject<FormatPreferences>()
        val decimalSeparator by preferences.decimalSeparator.collectAsState()
        val firstDayOfWeek by preferences.firstDayOfWeek.collectAsState()
        val infiniteTransition = rememberInfiniteTransition()

        // isDragging is reported to the caller through a LaunchedEffect keyed on it, so
        // onDraggingChange runs once per change rather than on every drag event.
        var isDragging by remember { mutableStateOf(false) }
        LaunchedEffect(isDragging) {
            onDraggingChange(isDragging)
        }

        // The selection resets whenever offsetDays, initialSelectedDate or visibleDays change, and
        // it starts shifted by the offset. For example, initial day D with offsetDays 3 selects
        // D+3, and a null offset counts as 0.
        var selectedDate by remember(offsetDays, initialSelectedDate, visibleDays) {
            mutableStateOf(initialSelectedDate?.plusDays(offsetDays ?: 0))
        }
        // The selected day is animated as a float epoch day so the marker can slide between days.
        // It is rounded back to a LocalDate for lookups, so a value of 19000.6 resolves to day
        // 19001.
        val animatedDay = selectedDate?.let { date ->
            animateFloatAsState(date.toEpochDays().toFloat())
        }?.value
        val animatedDate = animatedDay?.let { LocalDate.fromEpochDays(it.roundToInt()) }

        // Without an explicit size, the full history hides the points, a window under 14 days uses
        // large points, and anything wider uses small ones. For example, visibleDays 7 gives LARGE
        // and visibleDays 30 gives SMALL.
        val resolvedPointSize = pointSize ?: when {
            visibleDays == Int.MAX_VALUE -> PointSize.NONE
            visibleDays in 0 until 14 -> PointSize.LARGE
            else -> PointSize.SMALL
        }

        // In condensed mode the records are grouped with groupForWidth using the available width
        // and a 16dp figure, and the returned scale is later used by computeDateRange. Otherwise
        // the records pass through unchanged with a scale of 1.
        val (displayRecords, scale) = remember(records, condensed, anchorDate, firstDayOfWeek, chartPadding, constraints.maxWidth) {
            if (condensed) {
                records.groupForWidth(
                    constraints.maxWidth,
                    with(density) { 16.dp.toPx() },
                    firstDayOfWeek = firstDayOfWeek,
                    anchorDate = anchorDate,
                ).let { (points, scale) -> points.map { it.toWeightChartPoint() } to scale }
            } else {
                records to 1f
            }
        }
        // The filter uses >= here and <= in pastRecords, so a record on focusDate lands in both
        // lists. This lets the past and future lines share that point, and allRecords then holds
        // it twice.
        val futureRecords = remember(displayRecords, focusDate) {
            displayRecords.filter { it.x.value >= focusDate }
        }
        val pastRecords = remember(displayRecords, focusDate) {
            displayRecords.filter { it.x.value <= focusDate }
        }
        // The trend exists only when trendWindow is set, and it is built from past records alone,
        // so it never extends past focusDate.
        val trend = remember(pastRecords, trendWindow) {
            if (trendWindow != null) pastRecords.movingAverage(trendWindow).map { it.toWeightChartPoint() } else null
        }
        val allRecords = remember(pastRecords, futureRecords) { pastRecords + futureRecords }
        // Targets before anchorDate are dropped, and the rest are moved forward by offsetDays. A
        // null offset leaves their dates as they are.
        val targets = remember(targetWeights, offsetDays, focusDate) {
            targetWeights
                .filter { it.x.value >= anchorDate }
                .map { it.copy(x = it.x.value.plusDays(offsetDays ?: 0).toChartX()) }
        }
        // The lowest and highest weights come only from past records and are passed to the
        // overlay. Both are null when there are no past records.
        val (lowestRecord, highestRecord) = remember(pastRecords) {
            pastRecords.minByOrNull { it.y.value } to pastRecords.maxByOrNull { it.y.value }
        }
        // With an offset, the actual lines are dimmed to alpha 0.2 and the offset lead series
        // shows. For example, offsetDays 2 gives three lead points on T-2, T-1 and T, where T is
        // the first target's day.
        val hasOffset = offsetDays != null
        val firstTarget = targets.firstOrNull()
        // Leading target points for each day of the offset, oldest first
        val offsetLead = offsetDays?.let { days ->
            (0..days).mapNotNull { day ->
                firstTarget?.copy(x = firstTarget.x.value.plusDays(-day).toChartX())
            }.reversed()
        } ?: emptyList()

        // A pulsing target swings alpha between 0.2 and 1 over one second, reversing each cycle.
        // Otherwise a constant alpha of 1 is kept in remembered state.
        val pulseAlpha by (
            if (pulseTarget) {
                infiniteTransition.animateFloat(
                    initialValue = 0.2f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
                )
            } else {
                remember { mutableStateOf(1f) }
            }
        )

        // When snapping, selectedDate already holds a record date, so it is used directly.
        // Otherwise the animated date is used so the marker follows the slide.
        val markerDate = if (snapToRecords) selectedDate else animatedDate
        // The nearest record, trend point and target to the marker date are looked up with
        // findNearest, using a comparison against the marker date.
        val markerRecord = markerDate?.let { date ->
            allRecords.findNearest { it.x.value.compareTo(date) }
        }
        val markerTrend = markerDate?.let { date ->
            trend?.findNearest { it.x.value.compareTo(date) }
        }
        // On or after the last target's date, a point is synthesized at the marker date with the
        // last target weight. This matches the flat extension of the target line drawn below.
        val markerTarget = markerDate?.let { date ->
            val lastTarget = targets.lastOrNull()
            if (lastTarget != null && date >= lastTarget.x.value) {
                WeightChartPoint(date.toChartX(), lastTarget.y)
            } else {
                targets.findNearest { it.x.value.compareTo(date) }
            }
        }

        // The intro animation rises from 0 to 1 over the first 2000 ms of each 4000 ms cycle,
        // holds at 1 for the rest, then restarts from 0.
        val introProgress = introRecords?.let {
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    keyframes {
                        durationMillis = 4000
                        0f at 0 using LinearOutSlowInEasing
                        1f at 2000
                    },
                    RepeatMode.Restart,
                ),
            )
        }
        // The trajectory is produced by interpolatePoints from the targets and the intro records
        // from focusDate onward at the current intro progress, and it replaces the target line
        // while present.
        val trajectory = if (introProgress != null) {
            interpolatePoints(
                targets,
                introRecords!!.filter { it.x.value >= focusDate },
                introProgress.value,
            )
        } else {
            null
        }

        // chartRecords feeds the date window, the weight axis and recordDates, the set onDrag
        // snaps to, so the offset lead and target days are snappable too.
        val chartRecords = pastRecords + futureRecords + targets + offsetLead
        val recordDates = chartRecords.map { it.x.value }.toSet()
        // The date window is recomputed only when these keys change, and computeDateRange returns
        // a fixed window around anchorDate when chartRecords is empty.
        val dateRange = remember(chartRecords, focusDate, anchorDate, visibleDays, condensed) {
            computeDateRange(
                displayRecords,
                scale,
                focusFraction,
                hasOffset,
                chartRecords,
                focusDate,
                anchorDate,
                visibleDays,
                condensed,
            )
        }
        // A forecast is built only when forecastDays is set. It covers the date window widened
        // with expand(0.2f), and the result is converted to chart points.
        val forecast = remember(forecastRecords, focusDate, dateRange, forecastDays) {
            if (forecastDays != null) {
                WeightForecast.forecast(forecastRecords, focusDate, dateRange.expand(0.2f), forecastDays).map { it.toWeightChartPoint() }
            } else {
                null
            }
        }
        // A forecast value is reported for the selection only when its nearest forecast point lies
        // after focusDate, so dates up to the focus show no forecast reading.
        val selectedForecast = selectedDate?.let { date ->
            val nearest = forecast?.findNearest { it.x.value.compareTo(date) }
            if (nearest == null || nearest.x.value <= focusDate) null else nearest
        }
        val forecastAtFocus = remember(forecast, focusDate) {
            forecast?.findNearest { it.x.value.compareTo(focusDate) }
        }
        // The forecast point nearest focusDate is added to the weight-range input so the
        // forecast's starting value stays inside the axis. Later forecast points are not included.
        val weightRange = remember(chartRecords, focusDate, visibleDays, editedRecord, forecastAtFocus) {
            computeWeightRange(visibleDays, dateRange, chartRecords + listOfNotNull(forecastAtFocus), editedRecord)
        }

        // Small dots are 8dp with a 1.5dp ring, so innerRadius is 4 - 1.5 = 2.5dp. Large dots are
        // 9dp with a 2dp ring, so innerRadius is 4.5 - 2 = 2.5dp. With NONE both are 0dp.
        val dotSize = when (resolvedPointSize) {
            PointSize.NONE -> 0.dp
            PointSize.SMALL -> 8.dp
            PointSize.LARGE -> 9.dp
        }
        val dotRadius = dotSize / 2f
        val ringWidth = when (resolvedPointSize) {
            PointSize.NONE -> 0.dp
            PointSize.SMALL -> 1.5.dp
            PointSize.LARGE -> 2.dp
        }
        val innerRadius = dotRadius - ringWidth
        // In condensed mode with hidden points, record dots are still drawn with a 4dp radius and
        // a 2dp inner radius.
        val currentRadius = if (condensed && resolvedPointSize == PointSize.NONE) 8.dp / 2f else dotRadius
        val currentInnerRadius =
            if (condensed && resolvedPointSize == PointSize.NONE) currentRadius - 2.dp else innerRadius

        // Series are added in a fixed order. The final sortedWith is stable, so it moves
        // projection series to the end while keeping the others in their order.
        val series = buildList {
            // Lines are 3dp without points and 4dp with points, converted to pixels once for all
            // stroke series below.
            val strokeWidth = with(density) {
                when (resolvedPointSize) {
                    PointSize.NONE -> 3.dp
                    else -> 4.dp
                }.toPx()
            }
            // xRange is in chart-x units, matching value.x in the drawPoint checks below.
            val xRange = dateRange.mapBounds { it.toChartX().toFloat() }
            val highlightX = highlightedDate?.toChartX()?.toFloat()
            val lineAlpha = if (hasOffset) 0.2f else 1f
            val target = colors.target
            val targetMuted = colors.targetMuted
            val targetFill = colors.targetFill

            // The offset lead is drawn twice, first as a pulsing stroke and then as a fill series
            // whose drawPoint paints ringed dots, all at pulseAlpha.
            add(
                Series(
                    offsetLead,
                    target.copy(alpha = pulseAlpha),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            )
            add(
                Series(
                    offsetLead,
                    targetFill.copy(alpha = pulseAlpha),
                    style = Fill,
                    drawPoint = { value, offset ->
                        if (value.x in xRange && highlightX == null || highlightX == offset.x) {
                            drawCircle(colors.surface.copy(alpha = pulseAlpha), dotRadius.toPx(), offset)
                            drawCircle(
                                (if (resolvedPointSize == PointSize.NONE) targetMuted else target)
                                    .copy(alpha = pulseAlpha),
                                innerRadius.toPx(),
                                offset,
                            )
                        }
                    },
                )
            )

            // The target line is held flat past its last point
            var targetLine = trajectory ?: targets
            val lastTarget = targetLine.lastOrNull()
            if (lastTarget != null) {
                // For a finite window, visibleDays * 2 daily points follow the last target, then a
                // point at the distant future. For example, last target day D and visibleDays 30
                // add D+1 through D+60. The full history gets only the distant-future point.
                val extension = if (visibleDays < Int.MAX_VALUE) {
                    val lastDate = LocalDate.fromEpochDays(lastTarget.x.position.toInt())
                    List(visibleDays * 2) { day ->
                        BasicChartable(lastDate.plusDays(day + 1).toChartX(), lastTarget.y)
                    }
                } else {
                    emptyList()
                }
                targetLine = targetLine + extension +
                    BasicChartable(LocalDate.distantFuture().toChartX(), lastTarget.y)
            }
            // The target line is drawn as a fill series with ringed dots and then as a stroke. The
            // stroke uses the full target color only when points are hidden and the muted color
            // otherwise.
            add(
                Series(
                    targetLine,
                    targetFill,
                    style = Fill,
                    drawPoint = { value, offset ->
                        if (value.x in xRange && highlightX == null || highlightX == offset.x) {
                            drawCircle(colors.surface.copy(alpha = lineAlpha), dotRadius.toPx(), offset)
                            drawCircle(
                                (if (resolvedPointSize == PointSize.NONE) targetMuted else target)
                                    .copy(alpha = lineAlpha),
                                innerRadius.toPx(),
                                offset,
                            )
                        }
                    },
                )
            )
            add(
                Series(
                    targetLine,
                    (if (resolvedPointSize == PointSize.NONE) target else targetMuted).copy(alpha = lineAlpha),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            )

            // A copy of the first record is placed at the distant past so the past line starts
            // flat from the left edge. allRecords starts with past records, so with no past
            // records the first future record is used.
            val firstRecord = allRecords.firstOrNull()
            val pastLine = if (firstRecord != null) {
                listOf(firstRecord.copy(x = LocalDate.distantPast().toChartX())) + pastRecords
            } else {
                pastRecords
            }
            val lineColor = if (resolvedPointSize == PointSize.NONE) colors.line else colors.lineWithPoints

            // Without a trend, the future records are drawn at half strength as dots and a
            // 0.25-alpha line. The past records and the marker point are then drawn at lineAlpha.
            if (trend == null) {
                add(
                    Series(
                        futureRecords,
                        colors.primary.copy(alpha = 0.5f),
                        style = Fill,
                        drawPoint = { value, offset ->
                            if (value.x in xRange && highlightX == null || highlightX == offset.x) {
                                // A zero radius skips the circle, which happens when points are
                                // hidden and the chart is not condensed.
                                if (currentRadius != 0.dp) {
                                    drawCircle(colors.surface, currentRadius.toPx(), offset)
                                }
                                if (currentInnerRadius != 0.dp) {
                                    drawCircle(colors.line.copy(alpha = 0.5f), currentInnerRadius.toPx(), offset)
                                }
                            }
                        },
                    )
                )
                add(
                    Series(
                        pastLine,
                        colors.primary,
                        style = Fill,
                        drawPoint = { value, offset ->
                            if (value.x in xRange && highlightX == null || highlightX == offset.x) {
                                if (currentRadius != 0.dp) {
                                    drawCircle(colors.surface.copy(alpha = lineAlpha), currentRadius.toPx(), offset)
                                }
                                if (currentInnerRadius != 0.dp) {
                                    drawCircle(colors.line.copy(alpha = lineAlpha), currentInnerRadius.toPx(), offset)
                                }
                            }
                        },
                    )
                )
                // Condensed charts pass Float.MIN_VALUE as smoothing and the others pass 1f, the
                // same split used for the past line and the marker series.
                add(
                    Series(
                        futureRecords,
                        lineColor.copy(alpha = lineAlpha * 0.25f),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                        smoothing = if (condensed) Float.MIN_VALUE else 1f,
                    )
                )
                add(
                    Series(
                        pastLine,
                        lineColor.copy(alpha = lineAlpha),
                        pointColor = Color(0xFF80C9FF),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                        smoothing = if (condensed) Float.MIN_VALUE else 1f,
                    )
                )
                // The marker is its own single-point series using the highlight point color. It is
                // empty when no date is selected or no record is found.
                add(
                    Series(
                        listOfNotNull(markerRecord),
                        lineColor.copy(alpha = lineAlpha),
                        pointColor = ColorPalette.highlight,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                        smoothing = if (condensed) Float.MIN_VALUE else 1f,
                    )
                )
            } else {
                // Connects each day's record to its trend value
                for (date in dateRange.dates(1)) {
                    val pastPoint = pastLine.findNearest { it.x.value.compareTo(date) }
                    val trendPoint = trend.findNearest { it.x.value.compareTo(date) }
                    // Each day in the window gets a 1dp connector between the nearest past-line
                    // point and the nearest trend point. The connector on the selected day uses
                    // the selected color, and days missing either point are skipped.
                    if (pastPoint != null && trendPoint != null) {
                        add(
                            Series(
                                listOf(pastPoint, trendPoint),
                                if (date == selectedDate) ColorPalette.connectorSelected else ColorPalette.connector,
                                style = Stroke(
                                    width = with(density) { 1.dp.toPx() },
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round,
                                ),
                            )
                        )
                    }
                }
                add(
                    Series(
                        pastLine,
                        Color.Gray,
                        style = Fill,
                        drawPoint = { value, offset ->
                            if (value.x in xRange && highlightX == null || highlightX == offset.x) {
                                if (currentRadius != 0.dp) {
                                    drawCircle(colors.surface.copy(alpha = lineAlpha), currentRadius.toPx(), offset)
                                }
                                if (currentInnerRadius != 0.dp) {
                                    drawCircle(colors.line.copy(alpha = lineAlpha), currentInnerRadius.toPx(), offset)
                                }
                            }
                        },
                    )
                )
                // The trend is drawn as a cubic Bézier fill and then as a stroke. The stroke's
                // smoothing is 7 when condensed and 1 otherwise.
                add(
                    Series(
                        trend,
                        colors.primary,
                        style = Fill,
                        interpolation = LineInterpolation.CUBIC_BEZIER,
                    )
                )
                add(
                    Series(
                        trend,
                        colors.trend,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                        interpolation = LineInterpolation.CUBIC_BEZIER,
                        smoothing = if (condensed) 7f else 1f,
                    )
                )
            }

            if (forecast != null) {
                // The forecast is drawn fainter up to the focus date and stronger after it
                val forecastBefore = forecast.takeWhile { it.x.value <= focusDate }
                val forecastAfter = forecast.dropWhile { it.x.value < focusDate }
                val dash = PathEffect.dashPathEffect(
                    floatArrayOf(with(density) { 8.dp.toPx() }, with(density) { 8.dp.toPx() })
                )
                add(
                    Series(
                        forecastBefore,
                        colors.forecast.copy(alpha = 0.22f),
                        style = Stroke(
                            width = with(density) { 2.5.dp.toPx() },
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round,
                            pathEffect = dash,
                        ),
                        isProjection = true,
                    )
                )
                add(
                    Series(
                        forecastAfter,
                        colors.forecast.copy(alpha = 0.66f),
                        style = Stroke(
                            width = with(density) { 2.5.dp.toPx() },
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round,
                            pathEffect = dash,
                        ),
                        isProjection = true,
                    )
                )
            }
        }.sortedWith(compareBy { it.isProjection })

        // The x axis is handed to LineChart in epoch days, which is why onDrag reads the pointer x
        // back as an epoch day.
        val dayRange = dateRange.mapBounds { it.toEpochDays().toFloat() }
        // Content padding is the caller's padding combined with 8dp on every side, plus 64dp on
        // top unless compact and 64dp at the bottom when bottomInset is set.
        val chartContentPadding = contentPadding
            .plus(PaddingValues(8.dp))
            .plus(
                PaddingValues(
                    top = (if (compact) 0 else 64).dp,
                    bottom = if (bottomInset) 64.dp else 0.dp,
                )
            )
        // Horizontal selection maps to a horizontal drag, optionally after a long press, and every
        // other mode allows dragging in any direction.
        val dragDirection = if (selectionMode is ChartSelectionMode.Horizontal) {
            if (selectionMode.afterLongPress) {
                DragDirection.HORIZONTAL_AFTER_LONG_PRESS
            } else {
                DragDirection.HORIZONTAL
            }
        } else {
            DragDirection.ANY
        }
        // The pointer x is rounded to an epoch day and, when snapping, moved to the nearest date
        // in recordDates. A haptic tick and a state write happen only when the resulting date is
        // non-null and differs from the current selection.
        val onDrag: (Offset, Offset) -> Unit = { _, position ->
            isDragging = true
            val pointerDate = LocalDate.fromEpochDays(position.x.roundToInt())
            val date = if (snapToRecords) pointerDate.nearestIn(recordDates) else pointerDate
            if (selectedDate != date && date != null) {
                haptics?.performHapticFeedback(HapticFeedbackType.SegmentTick)
                selectedDate = date
            }
        }
        // Ending a horizontal drag returns the selection to the initial date plus the offset. In
        // other modes the last dragged date stays selected.
        val onDragEnd = {
            isDragging = false
            if (selectionMode is ChartSelectionMode.Horizontal) {
                selectedDate = initialSelectedDate?.plusDays(offsetDays ?: 0)
            }
        }

        // Dragging is turned off by passing a null onDrag in Disabled mode. Clicked chart points
        // are converted back to WeightChartPoint before reaching onPointClick, and day labels
        // appear only when journeyStartDate is given.
        LineChart(
            series,
            dayRange,
            weightRange,
            yLabelCount = 7,
            showXAxis = !hideXAxis,
            showYAxis = !hideYAxis,
            showXLabels = true,
            showYLabels = true,
            showGrid = true,
            clip = false,
            showGuidelines = showGuidelines,
            chartPadding = chartPadding,
            contentPadding = chartContentPadding,
            xLabel = journeyStartDate?.let { createDayLabeler(it) },
            yLabel = createWeightFormatter(weightUnit, precision, decimalSeparator),
            modifier = Modifier.fillMaxSize(),
            dragDirection = dragDirection,
            onDrag = if (selectionMode != ChartSelectionMode.Disabled) onDrag else null,
            onDragEnd = onDragEnd,
            onClick = onPointClick?.let { click -> { point: Chartable -> click(point.toWeightChartPoint()) } },
        ) {
            // The overlay receives the values computed above rather than recomputing them, so it
            // stays in step with the series drawn for the same marker date.
            WeightsChartOverlay(
                animatedDay = animatedDay,
                trajectory = trajectory,
                introProgress = introProgress,
                animatedDate = animatedDate,
                markerDate = markerDate,
                pastRecords = pastRecords,
                markerRecord = markerRecord,
                trend = trend,
                lowestRecord = lowestRecord,
                highestRecord = highestRecord,
                showTooltip = showTooltip,
                introRecords = introRecords,
                compact = compact,
                hasOffset = hasOffset,
                showDetails = showDetails,
                colors = colors,
                condensed = condensed,
                targets = targets,
                forecast = forecast,
                focusDate = focusDate,
                tooltip = tooltip,
                selectionMode = selectionMode,
                precision = precision,
                markerTrend = markerTrend,
                markerTarget = markerTarget,
                selectedForecast = selectedForecast,
                journeyStartDate = journeyStartDate,
                onRecordClick = onRecordClick,
                bottomInset = bottomInset,
                weightRange = weightRange,
                isDragging = isDragging,
                weightUnit = weightUnit,
                decimalSeparator = decimalSeparator,
            )
        }
    }
}

/**
 * Returns the visible date window. The full history spans the data, or a scaled share of it when
 * condensed. A finite window is widened by focusFraction and panned so anchorDate and focusDate
 * fall inside it.
 */
private fun computeDateRange(
    displayRecords: List<WeightChartPoint>,
    scale: Float,
    focusFraction: Float,
    hasOffset: Boolean,
    chartRecords: List<WeightChartPoint>,
    focusDate: LocalDate,
    anchorDate: LocalDate,
    visibleDays: Int,
    condensed: Boolean,
): ClosedRange<LocalDate> {
    // With no chart points, the window is the 29 days from 14 days before anchorDate to 14 days
    // after it.
    val (minDate, maxDate) = chartRecords.map { it.x.value }.minMaxOrNull()
        ?: return anchorDate.plusDays(-14)..anchorDate.plusDays(14)
    return if (visibleDays == Int.MAX_VALUE) {
        if (condensed) {
            val start = displayRecords.firstOrNull()?.x?.value ?: minDate
            val fullRange = start..(anchorDate ?: maxDate)
            // The condensed window starts at the first grouped record and spans the full length
            // divided by scale, capped at maxDate. For example, 300 days at scale 3 gives 100
            // days.
            fullRange.start..fullRange.start
                .plusDays((fullRange.lengthInDays() / scale).toInt())
                .coerceAtMost(maxDate)
        } else {
            minDate..maxDate
        }
    } else {
        // The span is widened so visibleDays covers only focusFraction of it. For example, 30 /
        // 0.75 = 40 days, and 14 / 0.5 = 28 days.
        val days = (visibleDays / focusFraction).toInt()
        // With an offset the window is first taken back from the latest date, and otherwise
        // forward from the earliest date.
        val window = if (hasOffset) {
            maxDate.plusDays(-days)..maxDate
        } else {
            minDate..minDate.plusDays(days)
        }
        // The window is first panned to anchorDate at the position given by
        // positionAt(focusFraction), then panned to focusDate with a two-day margin.
        window
            .panTo(anchorDate, window.positionAt(focusFraction))
            .panTo(focusDate, margin = DatePeriod(days = 2))
    }
}

/**
 * Returns the padded weight-axis range for points inside the date window, or null when none fall
 * inside it. Error range bounds count as weights, so a 70 reading with a 69..71 error range
 * contributes 69, 70 and 71.
 */
private fun computeWeightRange(
    visibleDays: Int,
    dateRange: ClosedRange<LocalDate>,
    points: List<WeightChartPoint>,
    editedRecord: WeightRecord?,
): ClosedRange<Float>? {
    var weights = points
        .filter { it.x.value in dateRange }
        .flatMap {
            listOfNotNull(it.y.value, it.errorRange?.start?.value, it.errorRange?.endInclusive?.value)
        }
    // When a record is being edited it is left out of the weights first, and its value is added
    // back with include only after padding.
    if (editedRecord != null) {
        weights = points
            .filter { it != editedRecord }
            .filter { it.x.value in dateRange }
            .flatMap {
                listOfNotNull(it.y.value, it.errorRange?.start?.value, it.errorRange?.endInclusive?.value)
            }
    }
    val range = weights.rangeOrNull() ?: return null
    // The range is padded with expandBy using weightOf(2) for windows of seven days or fewer and
    // weightOf(4) otherwise.
    val padded = range.expandBy(weightOf(if (visibleDays <= 7) 2 else 4))
    return (if (editedRecord != null) padded.include(editedRecord.y.value) else padded)
        .mapBounds { it.amount.toFloat() }
}

/**
 * Labels count days from baseDate: 0 gives "Journey start", 5 gives "Day 5", and 5 without labels
 * gives "5". Dates before baseDate give negative counts such as "Day -3".
 */
fun createDayLabeler(baseDate: LocalDate, showLabels: Boolean = true): (LocalDate) -> String = { x ->
    val days = baseDate.daysUntil(x)
    if (days == 0) {
        "Journey start"
    } else {
        val prefix = if (showLabels) "Day " else null
        (prefix ?: "") + days
    }
}

/** This weight rounded to the nearest multiple of [step], in this weight's unit; a zero step leaves it as is. */
private fun Weight.roundTo(step: Weight): Weight {
    // The step is converted into this weight's own units before dividing, so a step in another
    // unit still lines up.
    val stepAmount = step `in` units
    // For example, 70.37 with a step of 0.5 divides to 140.74, rounds to 141 and becomes 70.5.
    return if (stepAmount == 0.0) this else Weight(kotlin.math.round(amount / stepAmount) * stepAmount, units)
}

/**
 * Without a precision, the value is rounded by a zero step and so stays unrounded, and formatting
 * uses no fixed precision. With a precision, values are rounded to it and formatted at a fixed
 * precision.
 */
fun createWeightFormatter(
    unitMass: WeightUnit,
    precision: Weight? = null,
    decimalSeparator: String,
): (Float) -> String = { value ->
    value.toWeight(unitMass)
        .roundTo(precision ?: weightOf(0))
        .formatWeight(
            false,
            decimalSeparator = decimalSeparator,
            fixedPrecision = precision != null,
            short = true,
        )
        .text
}
