/*
 * Draws a stepped weight chart from the given segments as a filled area, an outline and one stroke
 * per level run, and overlays a vertical line, a start dot, a ringed marker and a date label at
 * the selected segment. Data flows from segments to lastSegment, the start of the final flat run,
 * then to data, which may be extended to the selection's start date, and from there to the chart
 * series and guidelines passed to Chart. Scrubbing calls onSegmentSelected, which updates
 * selectedSegment, and that state drives the overlay. The descending flag chooses the padding
 * side, the label alignment and the plot edge the vertical line reaches.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.home.chart.createWeightFormatter
import app.common.LocaleSettings
import app.common.binaryFind
import app.common.mapBounds
import app.common.roundTo
import kotlinx.datetime.LocalDate
import locals.LocalWeightUnit
import app.timeline.BasicChartable
import app.timeline.Chart
import app.timeline.Chartable
import app.timeline.DateBoxPace as SegmentLabel
import app.timeline.Series
import app.timeline.WeightChartPoint
import app.units.Weight
import chart.toChartX
import app.timeline.chartTransform
import app.timeline.partitionSegments
import app.timeline.toOffset
import app.units.rounded
import arrow.core.raise.nullable
import kotlin.math.roundToInt
import org.koin.compose.koinInject

@Composable
fun PhasesChart(
    segments: List<WeightChartPoint>,
    selection: ClosedRange<LocalDate>?,
    highlight: ClosedRange<Weight>?,
    color: Color = AppColors.muted,
    background: Color = Color(0xFFE4FBF3),
    smoothed: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val localeSettings = koinInject<LocaleSettings>()
    val decimalSeparator by localeSettings.decimalSeparator.collectAsState()
    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current
    val weightUnit = LocalWeightUnit.current

    // Null when segments is empty, and the overlay then draws no start dot.
    val firstSegment = remember(segments) { segments.firstOrNull() }

    // First segment of the trailing run that shares the last segment's value.
    val lastSegment = remember(segments) {
        // With y values 70, 72, 72, the trailing run is the two 72 entries and the result is the
        // first of them, the second segment.
        val lastY = segments.lastOrNull()?.y
        segments.takeLastWhile { it.y == lastY }.firstOrNull()
    }

    // Keyed on segments, so the selection falls back to the start of the final run each time the
    // segments change.
    var selectedSegment by remember(segments) {
        mutableStateOf(lastSegment)
    }

    // True only when the selection lies after the final run's start, or when the whole series is a
    // single run beginning at the first segment; selecting lastSegment itself otherwise hides the
    // marker.
    val showMarker = remember(lastSegment, selectedSegment, segments) {
        val selected = selectedSegment
        selected != null && lastSegment != null &&
            (selected.x.value > lastSegment.x.value || lastSegment == segments.firstOrNull())
    }

    val data = remember(segments, selection) {
        if (selection != null) {
            // Appends a copy of the final run's start moved to the selection's start date, which
            // carries the last level out to that date; an empty list is left as it is.
            lastSegment?.let { segments + it.copy(x = selection.start.toChartX()) } ?: segments
        } else {
            segments
        }
    }

    val descending = remember(data) {
        nullable {
            // Compares the first and last weights; nullable yields null on empty data, so an empty
            // chart counts as descending, while equal ends count as ascending.
            data.firstOrNull().bind().y.value.compareTo(data.lastOrNull().bind().y.value) > 0
        } ?: true
    }

    // Fades the strokes to transparent when smoothed is set, using a spring animation.
    val alpha by animateFloatAsState(if (smoothed) 0f else 1f, spring())

    // Series order sets paint order: the fill first, then the faded round-capped outline, then
    // full-colour butt-capped strokes for every run after the first.
    val chartData = remember(data, background, color, alpha) {
        buildList {
            add(Series(data, background, drawStyle = Fill))
            add(
                Series(
                    data,
                    color.copy(alpha = alpha),
                    drawStyle = Stroke(with(density) { 5.dp.toPx() }, cap = StrokeCap.Round),
                ),
            )
            // Only the second value of the pair returned by partitionSegments is used here.
            val (_, runs) = partitionSegments(data)
            for (level in runs.drop(1)) {
                add(
                    Series(
                        level,
                        color,
                        drawStyle = Stroke(with(density) { 5.dp.toPx() }, cap = StrokeCap.Butt),
                    ),
                )
            }
        }
    }

    // Dates become epoch-day floats and weights their raw amounts, the same units the chart axes
    // use.
    val selectionRange = selection?.mapBounds { it.toEpochDays().toFloat() }
    val highlightRange = highlight?.mapBounds { it.amount.toFloat() }

    // Guidelines at the first value, at values held across consecutive segments, and at the final value.
    val guidelines = remember(data) {
        (
            listOfNotNull(firstSegment?.y?.value) +
                data.zipWithNext()
                    .filter { (previous, next) -> previous.y == next.y }
                    .map { it.first.y.value.rounded(1) } +
                listOfNotNull(lastSegment?.y?.value)
            )
            .map { it.amount.toFloat().roundTo(1) }
            .distinct()
    }

    // Reserves 64dp above an ascending chart or 32dp below a descending one, on the side where the
    // label is aligned.
    val padding = PaddingValues(
        top = (if (descending) 0 else 64).dp,
        bottom = (if (descending) 32 else 0).dp,
    )
    val contentPadding = PaddingValues(4.dp).addPaddingValues(PaddingValues(end = 8.dp, bottom = 8.dp))

    // The tap position is converted back to a date and looked up in data; when no segment matches,
    // a date on or after the first segment selects the final run's start, and an earlier date
    // selects the first segment.
    Chart(
        chartData,
        selectionRange,
        highlightRange,
        0,
        guidelines = guidelines,
        showXAxis = false,
        padding = padding,
        contentPadding = contentPadding,
        axisFormatter = createWeightFormatter(weightUnit, decimalSeparator = decimalSeparator),
        modifier = modifier,
        onSegmentSelected = { _: Offset, position: Offset ->
            val cursor = LocalDate.fromEpochDays(position.x.roundToInt())
            val closest = data.binaryFind { it.x.value.compareTo(cursor) }
                ?: if (cursor >= firstSegment!!.x.value) lastSegment else firstSegment

            if (selectedSegment != closest) {
                // Runs only when the nearest segment changes, so moving within one segment gives
                // no repeated ticks.
                haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
                selectedSegment = closest
            }
        },
    ) { chartRects ->
        val matrix = chartTransform(chartRects.dataRect, chartRects.plotContentRect, true)
        // A local copy allows a smart cast of the delegated state.
        val selected = selectedSegment
        // With no selection, the position is Unspecified, and the drawing calls below use it as
        // is.
        val position = if (selected != null) matrix.map(selected.toOffset()) else Offset.Unspecified

        Box(
            Modifier
                .fillMaxHeight()
                .drawBehind {
                    val lineColor = AppColors.primary.copy(alpha = 0.1f)
                    val plot = chartRects.plotRect
                    // The line reaches the top edge for ascending data and the bottom edge for
                    // descending data, the same side as the label.
                    val endY = if (!descending) plot.top else plot.bottom
                    drawLine(lineColor, Offset(position.x, endY), position, strokeWidth = 1.dp.toPx())

                    // The start dot has a 6dp radius and shares the outline's animated alpha, so
                    // it fades along with the outline.
                    val start = firstSegment?.let { matrix.map(it.toOffset()) }
                    if (start != null) {
                        drawCircle(color.copy(alpha = alpha), radius = 12.dp.toPx() / 2, center = start)
                    }

                    // Marker drawn as alternating rings.
                    val radius = 19.dp.toPx() / 2
                    // Ring radii step down from 9.5dp to 7.5dp, 5dp and 2.5dp, alternating white
                    // and primary.
                    drawCircle(Color.White, radius, position)
                    drawCircle(AppColors.primary, radius - 2.dp.toPx(), position)
                    drawCircle(Color.White, radius - 4.5.dp.toPx(), position)
                    drawCircle(AppColors.primary, radius - 7.dp.toPx(), position)
                },
        ) {
            val segment = selectedSegment
            if (segment != null) {
                // The label receives the marker's x and the segment's date and weight, and
                // showMarker decides whether its marker appears.
                SegmentLabel(
                    position.x,
                    segment.x.value,
                    segment.y.value,
                    showMarker,
                    Modifier.align(if (descending) Alignment.BottomStart else Alignment.TopStart),
                )
            }
        }
    }
}
