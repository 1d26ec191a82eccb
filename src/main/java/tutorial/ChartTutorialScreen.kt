/*
 * Walks the user through a fixed sequence of tutorial steps, each showing a chart, a caption and a
 * button. ChartTutorialScreen holds the current TutorialStep as state, advances it by ordinal when
 * the button is pressed and passes it down to TutorialChart. TutorialChart turns the step into
 * animated progress values and hands TimelineChart two series, the plan line and the revealed
 * weight records, plus a canvas overlay that marks the next record. The declaration order of
 * TutorialStep entries matters, because both the button logic and comparisons such as currentStep
 * < FIX rely on ordinals.
 */
package tutorial

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import arrow.core.raise.nullable
import app.timeline.BasicChartable
import charts.Series
import charts.TimelineChart
import charts.createTransform
import charts.morphPoints
import charts.revealed
import charts.toChartY
import app.timeline.toOffset
import charts.trimToProgress
import app.home.chart.WeightsChartTheme
import app.ui.ColorPalette
import app.ui.CtaButton
import components.Edge
import components.border
import components.vertical
import theme.LocalFontFamilyRounded
import tutorial.TutorialData.TutorialStep
import utils.mapRange
import utils.rangeOf

@Composable
fun ChartTutorialScreen(
    animate: Boolean = true,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit
) {
    // Starting at UNSET and switching after the first composition makes the progress animations
    // run from the UNSET values instead of appearing already at the GREEN_LINE values.
    var currentStep by remember { mutableStateOf(TutorialStep.UNSET) }
    val fontFamilyTitle = LocalFontFamilyRounded.current

    // Leave the initial unset state as soon as the screen is shown
    LaunchedEffect(currentStep) {
        // The effect relaunches on every step change, so this check stops it from pulling later
        // steps back to GREEN_LINE.
        if (currentStep == TutorialStep.UNSET) {
            currentStep = TutorialStep.GREEN_LINE
        }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Rotated by -90 degrees so the axis label reads bottom to top beside the chart.
            Text(
                text = "YOUR WEIGHT",
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.onSurfaceVariant,
                modifier = Modifier.vertical().rotate(-90f)
            )
            // The left and bottom borders stand in for the chart's axes, since TutorialChart turns
            // off labels and grid lines.
            TutorialChart(animate, currentStep, Modifier
                .padding(start = 8.dp, bottom = 8.dp)
                .border(1.dp, ColorPalette.border, setOf(Edge.left, Edge.bottom)))
        }
        Text(
            text = "TIME",
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = ColorPalette.onSurfaceVariant
        )
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 32.dp)
        ) {
            Text(
                text = currentStep.description(animate),
                fontSize = 28.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = fontFamilyTitle,
                color = ColorPalette.primaryContainer,
                textAlign = TextAlign.Center
            )
        }
        // Only the last entry shows Continue, so the ordinal + 1 advance in the other branches
        // never runs past the end of the entries.
        if (currentStep == TutorialStep.entries.last())
            CtaButton(
                text = "Continue",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .align(Alignment.End),
                onClick = { onFinished() },
            )
        else if (currentStep == TutorialStep.FIX)
            // The FIX step changes only the button label; it advances exactly like Next.
            CtaButton(
                text = "Edit plan",
                modifier = Modifier.padding(12.dp).align(Alignment.End),
                onClick = { currentStep = TutorialStep.entries[currentStep.ordinal + 1] },
            )
        else
            CtaButton(
                text = "Next",
                modifier = Modifier.padding(12.dp).align(Alignment.End),
                onClick = { currentStep = TutorialStep.entries[currentStep.ordinal + 1] },
            )
    }
}

@Composable
fun TutorialChart(
    animate: Boolean,
    currentStep: TutorialStep,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val theme = WeightsChartTheme.defaultTheme
    // Stroke widths are given in pixels, so the dp value is converted with the current density.
    val lineStrokeWidth = with(density) { 5.dp.toPx() }

    val transition = rememberInfiniteTransition()

    // The step-driven animations share this 2000 ms tween.
    val animationDurationMs = 2000
    val animationSpec = tween<Float>(animationDurationMs)

    // Both plans are included so the axes stay fixed while the line morphs from one to the other.
    val chartPoints = TutorialData.originalPlan + TutorialData.fixedPlan
    val xRange = chartPoints.rangeOf { it.x.toFloat() }
    val yRange = chartPoints.rangeOf { it.y.toFloat() }

    // Drives both how far the weight records are revealed and how far the plan line is trimmed.
    val overallProgress by animateFloatAsState(currentStep.progress, animationSpec)

    // Rises from 0 to maxProgress once the step leaves UNSET and stays there.
    val barProgress by animateFloatAsState(
        targetValue = if (currentStep == TutorialStep.UNSET) 0f else TutorialData.maxProgress,
        animationSpec = animationSpec,
    )

    // Each 3000 ms cycle goes from 0 to 1 during the first 2000 ms and holds at 1 for the last
    // 1000 ms; Restart then jumps back to 0. The value is only read during FIX.
    val linePathMorphProgress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // The 1000 ms beyond the last keyframe is the pause at the fixed plan before the
                // loop restarts.
                durationMillis = 3000
                0f at 0 with LinearEasing
                1f at 2000
            },
            repeatMode = RepeatMode.Restart
        )
    )

    val seriesWeightDimmed = TutorialData.weightRecords.revealed(progress = overallProgress)
    // Before FIX the original plan is shown, during FIX it morphs repeatedly into the fixed plan,
    // and after FIX the fixed plan is shown.
    val seriesWeightRecord = when {
        currentStep < TutorialStep.FIX -> TutorialData.originalPlan
        currentStep == TutorialStep.FIX -> morphPoints(
            oldPoints = TutorialData.originalPlan,
            newPoints = TutorialData.fixedPlan,
            morphProgress = linePathMorphProgress.value
        )
        else -> TutorialData.fixedPlan
    }
    // When animating, points are mirrored vertically within the y range
    val seriesWeightRecordAnimated = trimToProgress(
        originalPoints = seriesWeightRecord,
        rawProgress = overallProgress,
        animatedProgress = barProgress
    ).map { point ->
        if (animate) {
            // Mirrors y within the range as end - y + start; with a range of 60..90, y = 80
            // becomes 90 - 80 + 60 = 70, which stays inside the range.
            BasicChartable(point.x, (yRange!!.endInclusive - point.y.toFloat() + yRange.start).toChartY())
        } else {
            point
        }
    }

    // The start-of-line highlight fades in from the DOTS step onward.
    val targetLineAlpha by animateFloatAsState(if (currentStep >= TutorialStep.DOTS) 1f else 0f, animationSpec)

    TimelineChart(
        series = buildList {
            add(
                Series(
                    seriesWeightRecordAnimated,
                    theme.targetColor,
                    style = Stroke(width = lineStrokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    drawPoint = { point, position ->
                        // Highlight the start of the line
                        val firstPoint = seriesWeightRecordAnimated.firstOrNull()
                        if (point == firstPoint?.toOffset()) {
                            // The outline circle is drawn first and 2dp wider, so it shows as a
                            // ring around the 7.5dp filled circle.
                            val radius = 15.dp.toPx()
                            val halfRadius = radius / 2
                            drawCircle(theme.outline, halfRadius + 2.dp.toPx(), position, targetLineAlpha)
                            drawCircle(theme.targetColor, halfRadius, position, targetLineAlpha)
                        }
                    }
                )
            )
            // Records get no per-point drawing, so they appear only as a line.
            add(
                Series(
                    seriesWeightDimmed.map { point ->
                        if (animate) {
                            // Must use the same mirroring as the plan line so both series and the
                            // marker line up.
                            BasicChartable(point.x, (yRange!!.endInclusive - point.y.toFloat() + yRange.start).toChartY())
                        } else {
                            point
                        }
                    },
                    theme.recordColor,
                    style = Stroke(width = lineStrokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    drawPoint = { _, _ -> }
                )
            )
        },
        xRange = xRange,
        yRange = yRange,
        showXAxisLabels = false,
        showYAxisLabels = false,
        showXGridLines = false,
        showYGridLines = false,
        contentPadding = PaddingValues(16.dp, 16.dp, 0.dp, 16.dp),
        modifier = modifier,
    ) { bounds ->
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Draws a marker on the first record at or after the last revealed point
            nullable {
                // A null passed to bind ends the whole block, so nothing is drawn when no record
                // is revealed yet or no record lies at or after the last revealed x.
                val lastPoint = seriesWeightDimmed.lastOrNull().bind()
                var record = TutorialData.weightRecords.firstOrNull { it.x >= lastPoint.x }.bind()
                if (animate) {
                    // Mirrored the same way as the series so the marker sits on the drawn line.
                    record = BasicChartable(record.x, (yRange!!.endInclusive - record.y.toFloat() + yRange.start).toChartY())
                }
                // Converts the record from chart values into pixel coordinates inside the chart's
                // drawing bounds.
                val center = createTransform(bounds.valueRect, bounds.pixelRect, true).map(record.toOffset())
                // The distance is never negative, because the record was chosen with x at or after
                // the last revealed point.
                val distance = record.x.toFloat() - lastPoint.x.toFloat()
                // The ranges pair distance 1 with alpha 0 and radius 15, and distance 0 with alpha
                // 1 and radius 7.5, so the marker grows more opaque and smaller as the line
                // reaches the record.
                val alpha = distance.mapRange(1f..0f, 0f..1f)
                val radius = distance.mapRange(1f..0f, 15f..7.5f).dp.toPx()
                // As with the start marker, the outline is drawn 2dp larger underneath the fill.
                drawCircle(theme.outline, radius + 2.dp.toPx(), center, alpha)
                drawCircle(theme.recordColor, radius, center, alpha)
            }
        }
    }
}
