/*
 * Draws a Material 3 slider whose value eases toward the caller's value with a spring and jumps
 * straight to it during a drag, with the filled part of the track painted by a brush. LinaSlider
 * watches its interaction source to track dragging. It forwards every change to the caller while
 * remembering the latest one, and when a gesture ends with steps set, it sends the nearest tick
 * value from createFloatTicks. The track lambda turns the slider state into a filled fraction and
 * tick fractions, and drawSliderTrack maps those to pixels, mirrored for right-to-left layouts.
 * GradientSlider passes its brush straight through as that track brush.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import paging.createFloatTicks
import kotlin.math.abs

/**
 * The colors brush paints only the filled part of the track; the thumb and the unfilled track use
 * fixed ColorPalette colours, and the ticks use the SliderDefaults tick colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinaSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    colors: Brush = Brush.linearGradient(listOf(ColorPalette.info, ColorPalette.info))
) {
    // Shared by the Slider and the thumb's hoverable, so drag and hover interactions arrive on one
    // stream.
    val interactionSource = remember { MutableInteractionSource() }
    val sliderColors = SliderDefaults.colors(
        thumbColor = ColorPalette.info,
        activeTrackColor = ColorPalette.info,
        inactiveTrackColor = ColorPalette.accent
    )

    val draggingState = remember { mutableStateOf(false) }
    // Every interaction overwrites the flag, so it is true only after a DragInteraction.Start and
    // turns false on the next interaction of any kind, including the drag's stop or a hover event
    // from the thumb.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            setDragging(draggingState, interaction is DragInteraction.Start)
        }
    }

    // The Slider is given this animated value rather than value itself, so the thumb and the track
    // drawn from sliderState follow the animation. Snapping while dragging keeps the thumb under
    // the finger, and the spring smooths jumps made from outside.
    val animatedValueState = animateFloatAsState(
        targetValue = value,
        animationSpec = if (isDragging(draggingState)) {
            snap()
        } else {
            spring()
        }
    )

    // Remembered once from the first value and afterwards changed only by onChange, so a new value
    // from the caller alone does not reach it; snapToNearestStep measures from this copy.
    val valueState = remember { mutableStateOf(value) }

    val onChange: (Float) -> Unit = {
        setValueAndNotify(onValueChange, valueState, it)
    }

    // Runs when the user finishes a gesture; when steps is zero, nothing is sent here.
    val onFinished: () -> Unit = {
        snapToNearestStep(steps, valueRange, onValueChange, valueState)
    }

    // The track lambda clamps the slider value into valueRange before taking its fraction, so an
    // out-of-range value fills the track to the nearest end instead of drawing past it.
    androidx.compose.material3.Slider(
        value = getAnimatedValue(animatedValueState),
        onValueChange = onChange,
        modifier = modifier,
        onValueChangeFinished = onFinished,
        colors = sliderColors,
        interactionSource = interactionSource,
        thumb = {
            Spacer(
                Modifier
                    .size(28.dp)
                    .hoverable(interactionSource = interactionSource)
                    .background(ColorPalette.info, CircleShape)
            )
        },
        track = { sliderState ->
            val inactiveTrackColor = sliderColors.inactiveTrackColor
            sliderColors.activeTrackColor

            val inactiveTickColor = sliderColors.inactiveTickColor
            val tickColor = sliderColors.activeTickColor

            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                onDraw = {
                    val tickFractions = computeTickFractions(sliderState.steps)
                    val startFraction = 0f
                    val valueRangeStart = sliderState.valueRange.start
                    val valueRangeEnd = sliderState.valueRange.endInclusive
                    val clampedValue = sliderState.value.coerceIn(valueRangeStart, valueRangeEnd)
                    val endFraction = calculateFraction(valueRangeStart, valueRangeEnd, clampedValue)
                    drawSliderTrack(
                        this,
                        tickFractions,
                        startFraction,
                        endFraction,
                        inactiveTrackColor,
                        colors,
                        inactiveTickColor,
                        tickColor
                    )
                }
            )
        },
        valueRange = valueRange
    )
}

/**
 * Stores the value before calling back, so the end-of-gesture snap measures from the latest
 * position the user reached.
 */
private fun setValueAndNotify(
    onValueChange: (Float) -> Unit,
    valueState: MutableState<Float>,
    newValue: Float
) {
    setStateValue(valueState, newValue)
    onValueChange(newValue)
}

/**
 * Picks the tick with the smallest absolute distance from the stored value and sends it through
 * onValueChange, without changing valueState. Because the comparison is strict, the earlier tick
 * wins a tie. For ticks 0, 0.5 and 1 and a stored 0.7, the distances are 0.7, 0.2 and 0.3, so 0.5
 * is sent.
 */
private fun snapToNearestStep(
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    valueState: MutableState<Float>
) {
    if (steps > 0) {
        val ticks = createFloatTicks(valueRange, steps)
        val initialTick = ticks.first()
        var minDifference = abs(getStateValue(valueState) - initialTick)
        var closestTick = initialTick
        for (tick in ticks.drop(1)) {
            val difference = abs(getStateValue(valueState) - tick)
            if (minDifference > difference) {
                closestTick = tick
                minDifference = difference
            }
        }
        onValueChange(closestTick)
    }
}

private fun isDragging(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDragging(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getAnimatedValue(state: androidx.compose.runtime.State<Float>): Float {
    return state.value
}

private fun getStateValue(state: MutableState<Float>): Float {
    return state.value
}

private fun setStateValue(state: MutableState<Float>, value: Float) {
    state.value = value
}

/**
 * Maps value to its share of the range, clamped to 0..1; an empty range returns 0 instead of
 * dividing by zero. For 0..10 and 2.5, a diff of 2.5 over a range of 10 gives 0.25.
 */
private fun calculateFraction(start: Float, end: Float, value: Float): Float {
    val range = end - start
    val diff = value - start
    return if (range == 0f) 0f else (diff / range).coerceIn(0f, 1f)
}

private fun drawSliderTrack(
    scope: DrawScope,
    tickFractions: FloatArray,
    startFraction: Float,
    endFraction: Float,
    inactiveTrackColor: Color,
    activeTrackBrush: Brush,
    inactiveTickColor: Color,
    tickColor: Color
) {
    // Fractions are measured from sliderStart, so in right-to-left layouts a fraction of 0.25
    // lands a quarter of the width from the right edge.
    val isRtl = scope.layoutDirection == LayoutDirection.Rtl
    val sliderRight = Offset(scope.size.width, scope.center.y)
    val sliderLeft = Offset(0f, scope.center.y)
    val sliderStart = if (isRtl) sliderRight else sliderLeft
    val sliderEnd = if (isRtl) sliderLeft else sliderRight
    // Ticks are 2 dp across, drawn as circles of half that radius, so they sit within the 4 dp
    // track.
    val tickSize = with(scope) { 2.dp.toPx() }
    val trackStrokeWidth = with(scope) { 4.dp.toPx() }

    // The full unfilled line is drawn first so the filled segment and the ticks drawn afterwards
    // appear on top of it.
    scope.drawLine(
        color = inactiveTrackColor,
        start = sliderStart,
        end = sliderEnd,
        strokeWidth = trackStrokeWidth,
        cap = StrokeCap.Round
    )

    val sliderValueEnd = Offset(
        sliderStart.x + (sliderEnd.x - sliderStart.x) * endFraction,
        scope.center.y
    )

    val sliderValueStart = Offset(
        sliderStart.x + (sliderEnd.x - sliderStart.x) * startFraction,
        scope.center.y
    )

    scope.drawLine(
        brush = activeTrackBrush,
        start = sliderValueStart,
        end = sliderValueEnd,
        strokeWidth = trackStrokeWidth,
        cap = StrokeCap.Round
    )

    tickFractions.forEach { tick ->
        val tickPosition = Offset(lerp(sliderStart, sliderEnd, tick).x, scope.center.y)

        // A tick counts as filled only when its fraction lies between startFraction and
        // endFraction, both ends included.
        scope.drawCircle(
            color = if (tick > endFraction || tick < startFraction) inactiveTickColor else tickColor,
            radius = tickSize / 2f,
            center = tickPosition
        )
    }
}

/**
 * Zero steps means no ticks at all; otherwise steps + 2 fractions are spaced evenly from 0 to 1
 * with both ends included, so 3 steps give 0, 0.25, 0.5, 0.75 and 1.
 */
private fun computeTickFractions(steps: Int): FloatArray {
    return if (steps == 0) {
        FloatArray(0)
    } else {
        FloatArray(steps + 2) { index ->
            index.toFloat() / (steps + 1)
        }
    }
}

/** A slider whose track is painted with [brush]. */
@Composable
fun GradientSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    brush: Brush,
) = LinaSlider(modifier, value, onValueChange, valueRange, steps, brush)
