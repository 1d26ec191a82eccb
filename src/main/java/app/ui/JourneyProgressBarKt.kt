/*
 * Draws a horizontal weight-journey bar: an optional starting-weight label, a rounded progress
 * track with a knob, and an optional target-weight label in a single row. An injected
 * DurationFormatter supplies the decimal separator as observable state, WeightProgress turns the
 * three weights into a progress fraction, and the canvas converts that fraction into a clamped
 * knob position. The lowercase journeyProgressBar forwards every argument unchanged.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import paging.DurationFormatter
import app.model.Weight
import app.units.formatTwoDigits
import kotlin.math.max
import kotlin.math.min
import org.koin.compose.koinInject

/**
 * When barWidth is null, the bar takes all remaining row width through weight(1f); otherwise it
 * has that fixed width.
 */
@Composable
fun JourneyProgressBar(
    startingWeight: Weight,
    currentWeight: Weight,
    targetWeight: Weight,
    showLabels: Boolean = true,
    barHeight: Dp = 4.dp,
    barWidth: Dp? = null,
    color: Color = Color.White,
    modifier: Modifier = Modifier
) {
    // Collecting decimalSeparator as state makes both labels recompose when the units change.
    koinInject<DurationFormatter>().run {
        val units by decimalSeparator.collectAsState()

        // The fraction is used as a double: compared with 1.0 in the drawing code and scaled by
        // the canvas width.
        val metricsProvider = WeightProgress
        val fraction = metricsProvider.progressFraction(
            startingWeight,
            currentWeight,
            targetWeight
        )

        // Children are spaced 4 dp apart and centred vertically, so the labels line up with the
        // bar's middle.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The starting label passes separateMeasure = false, while the target label passes a
            // measure font size instead; both use 15 sp text in the disabled colour.
            if (showLabels) Text(
                text = startingWeight.formatTwoDigits(
                    separateMeasure = false,
                    decimalSeparator = units
                ), color = AppColors.disabled,
                fontSize = 15.sp
            )

            // The progress width is held between labelWidth and the width minus labelWidth (minus
            // a further 2 dp below completion), so the knob stays on the bar. With barHeight 4 px,
            // labelWidth is 5 px; on a 200 px bar, fraction 0.5 gives 100 px, fraction 0 gives 5
            // px and fraction 1 gives 195 px. The knob is a circle of radius labelWidth in the
            // given colour, with an inner circle of 0.75 times barHeight.
            Canvas(modifier = (if (barWidth != null)
                Modifier.width(barWidth) else Modifier.weight(1f))
                    .height(barHeight),
                onDraw = {
                    val centerY = size.height / 2

                    // Draw the background of the progress bar
                    drawRoundRect(
                        color = Color(0xFF1EBB82),
                        topLeft = Offset(0f, centerY - barHeight.toPx() / 2),
                        size = Size(size.width, barHeight.toPx()),
                        cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
                    )

                    val labelWidth = barHeight.toPx() * 1.25f

                    // Draw the progress
                    val currentProgressWidth = max(labelWidth,
                        min(
                            a = size.width * fraction.toFloat(),
                            // Subtract corner radiuses
                            b = size.width - labelWidth - (if (fraction >= 1.0) 0f else 2.dp.toPx())
                        )
                    )

                    val progressSizeCross = Offset(currentProgressWidth, centerY)

                    drawRoundRect(
                        color = AppColors.info,
                        topLeft = Offset(0f, centerY - barHeight.toPx() / 2),
                        size = Size(currentProgressWidth, barHeight.toPx()),
                        cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
                    )

                    // Draw the circle at the current progress point
                    drawCircle(
                        color = color,
                        radius = labelWidth,
                        center = progressSizeCross
                    )

                    // Draw a smaller circle inside to make the current progress point look more pronounced
                    drawCircle(
                        color = AppColors.info,
                        radius = 0.75f * barHeight.toPx(),
                        center = progressSizeCross
                    )
                }
            )

            // Shown only with showLabels, at the row's end after the bar.
            if (showLabels) Text(
                text = targetWeight.formatTwoDigits(
                    decimalSeparator = units,
                    measureFontSize = 11.sp
                ), color = AppColors.disabled,
                fontSize = 15.sp
            )
        }
    }
}

/**
 * Passes every argument positionally, in the same order, to JourneyProgressBar.
 */
@Composable
fun journeyProgressBar(
    startingWeight: Weight,
    currentWeight: Weight,
    targetWeight: Weight,
    showLabels: Boolean = true,
    barHeight: Dp = 4.dp,
    barWidth: Dp? = null,
    color: Color = Color.White,
    modifier: Modifier = Modifier
) = JourneyProgressBar(startingWeight, currentWeight, targetWeight, showLabels, barHeight, barWidth, color, modifier)
