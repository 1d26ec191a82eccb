package app.home.chart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.timeline.Chartable
import app.timeline.WeightChartPoint
import app.ui.ColorPalette
import kotlinx.datetime.LocalDate
import units.formatWeight
import units.toUnit
import weight.Weight
import weight.WeightUnit

/**
 * What [WeightsChartLina] lays over its line chart: the header in the 64 dp above the plot (unless
 * [compact]) with the selected date and the record, trend, target and forecast weights on it, and,
 * with [showDetails] and [bottomInset], the lowest and highest past weights in the 64 dp below it.
 * While the intro animation runs ([introProgress] with [introRecords]) the header shows the target
 * being reached instead of a selection.
 */
@Composable
internal fun WeightsChartOverlay(
    animatedDay: Float?,
    trajectory: List<Chartable>?,
    introProgress: State<Float>?,
    animatedDate: LocalDate?,
    markerDate: LocalDate?,
    pastRecords: List<WeightChartPoint>,
    markerRecord: WeightChartPoint?,
    trend: List<WeightChartPoint>?,
    lowestRecord: WeightChartPoint?,
    highestRecord: WeightChartPoint?,
    showTooltip: Boolean,
    introRecords: List<WeightChartPoint>?,
    compact: Boolean,
    hasOffset: Boolean,
    showDetails: Boolean,
    colors: WeightsChartColors,
    condensed: Boolean,
    targets: List<WeightChartPoint>,
    forecast: List<WeightChartPoint>?,
    focusDate: LocalDate,
    tooltip: @Composable (WeightChartPoint) -> Unit,
    selectionMode: ChartSelectionMode,
    precision: Weight?,
    markerTrend: WeightChartPoint?,
    markerTarget: WeightChartPoint?,
    selectedForecast: WeightChartPoint?,
    journeyStartDate: LocalDate?,
    onRecordClick: ((WeightChartPoint) -> Unit)?,
    bottomInset: Boolean,
    weightRange: ClosedRange<Float>?,
    isDragging: Boolean,
    weightUnit: WeightUnit,
    decimalSeparator: String,
) {
    // Nothing is drawn until the chart has a weight axis to read values against.
    if (weightRange == null) return
    val format: (Weight) -> String = { weight ->
        weight.toUnit(weightUnit).formatWeight(decimals = if (precision != null) 1 else null, decimalSeparator = decimalSeparator).text
    }
    val dateLabel: (LocalDate) -> String = { date ->
        journeyStartDate?.let { createDayLabeler(it)(date) } ?: date.toString()
    }
    val intro = introProgress != null && introRecords != null && trajectory != null
    // A tooltip shows while dragging, or all the time when asked for; a disabled selection never
    // moves away from the initial date, so it shows only with showTooltip.
    val headerVisible = !compact && (showTooltip || (isDragging && selectionMode != ChartSelectionMode.Disabled))
    // Past the focus date the forecast is the selection; on or before it, the record is.
    val selected = selectedForecast ?: markerRecord
    val date = markerDate ?: animatedDate ?: animatedDay?.let { LocalDate.fromEpochDays(it.toInt()) }
    // The record is clickable only when it is one of the user's own past records.
    val clickable = selected != null && selected === markerRecord && onRecordClick != null &&
        selected.x.value <= focusDate && pastRecords.any { it.x.value == selected.x.value }
    // Dimmed when an offset shifts the targets, like the record line.
    val alpha = if (hasOffset) 0.5f else 1f

    Box(modifier = Modifier.fillMaxSize()) {
        if (!compact && intro) {
            val lastTarget = targets.lastOrNull()
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .height(64.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                if (lastTarget != null) {
                    Text(
                        text = "Target " + format(lastTarget.y.value),
                        color = colors.target,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = dateLabel(lastTarget.x.value),
                        color = ColorPalette.textSecondary,
                        fontSize = 13.sp,
                    )
                }
            }
        } else if (headerVisible && selected != null && date != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .height(64.dp)
                    .then(if (clickable) Modifier.clickable { onRecordClick?.invoke(selected) } else Modifier)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = format(selected.y.value),
                        color = (if (selected === selectedForecast) colors.forecast else colors.line).copy(alpha = alpha),
                        fontSize = if (condensed) 17.sp else 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = dateLabel(date),
                        color = ColorPalette.textSecondary,
                        fontSize = 13.sp,
                    )
                }
                if (markerTrend != null && trend != null) {
                    OverlayValue("Trend", format(markerTrend.y.value), colors.trend)
                }
                if (markerTarget != null) {
                    OverlayValue("Target", format(markerTarget.y.value), colors.target)
                }
                if (selectedForecast == null && forecast != null) {
                    forecast.lastOrNull()?.let { OverlayValue("Forecast", format(it.y.value), colors.forecast) }
                }
                tooltip(selected)
            }
        }
        if (showDetails && bottomInset && (lowestRecord != null || highestRecord != null)) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                lowestRecord?.let { OverlayValue("Lowest", format(it.y.value), colors.line) }
                highestRecord?.let { OverlayValue("Highest", format(it.y.value), colors.line) }
            }
        }
    }
}

@Composable
private fun OverlayValue(label: String, value: String, color: Color) {
    Column {
        Text(text = value, color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(text = label, color = ColorPalette.textSecondary, fontSize = 12.sp)
    }
}
