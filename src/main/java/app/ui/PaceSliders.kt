/*
 * Renders a pace picker for weight plans that reads WeightPlanViewModel's state flow and sends
 * every change back through the view model. A summary shows the selected plan's weight change, its
 * weeks and its breaks. A row of week counts lets the user pick a plan by clicking, and a slider
 * between two icons picks one by dragging; both call setSelectedDurationOption. Pressing the
 * summary toggles setShowBreaks, and each selection change after the first triggers a haptic tick.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.WeightPlanViewModel
import paging.DurationFormatter
import kotlin.math.ceil
import org.koin.compose.koinInject
import timeline.totalDuration
import units.formatMeasure
import units.toMeasure
import units.toUnit
import icons.InfoIcons
import icons.SliderIcons
import icons.info.Break
import icons.pace.RabbitRunning
import icons.pace.Turtle

@Composable
fun PaceSliders(
    viewModel: WeightPlanViewModel,
    useGradient: Boolean = false,
    showDescription: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The formatter comes from Koin, and its decimal separator is collected as state so the weight
    // text is rebuilt when the separator changes.
    val formatter = koinInject<DurationFormatter>()
    val decimalSeparator by formatter.decimalSeparator.collectAsState()
    val haptic = LocalHapticFeedback.current
    val viewState by viewModel.state.collectAsState()
    // The slider position comes from duration, a Double, while selectedIndex decides which plan is
    // highlighted and summarised.
    val duration = viewState.selectedDurationOption
    val selectedIndex = viewState.selectedPlanIndex
    val planCount = viewState.planCount
    val plans = viewState.plans
    // getOrNull returns null for an out-of-range index, for example when plans is empty, so the
    // summary and description are skipped instead of throwing.
    val selectedPlan = plans.getOrNull(selectedIndex)
    // coerceAtLeast keeps the range from becoming 0.0..-1.0 when there are no plans; with 5 plans
    // the range is 0.0..4.0.
    val range = 0.0..(planCount - 1).coerceAtLeast(0).toDouble()
    // remember keeps this flag across recompositions, so only the effect's first run sees false.
    val hasAnimated = remember { mutableStateOf(false) }

    // No haptic tick for the initial selection, only for later changes
    LaunchedEffect(selectedIndex) {
        if (!hasAnimated.value) {
            hasAnimated.value = true
            return@LaunchedEffect
        }
        // LaunchedEffect restarts whenever selectedIndex changes, so every later selection reaches
        // this line.
        haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
    }

    Column(
        modifier = modifier.background(ColorPalette.surface, RoundedCornerShape(12.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .background(Color.LightGray, RoundedCornerShape(12.dp))
                .padding(8.dp)
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            selectedPlan?.let { plan ->
                val weightChange = viewState.targetWeightFrom.minus(viewState.targetWeightTo)
                // ceil rounds a partial week up, so a plan totalling 11.2 weeks is labelled 12.
                val totalWeeks = ceil(totalDuration(plan.phases)).toInt()
                // The label drops the plural only for exactly one week, giving "1 week" but "12
                // weeks".
                val weekLabel = "$totalWeeks week${if (totalWeeks == 1) "" else "s"}"
                // Breaks are the phases whose flat flag is set.
                val breakCount = plan.phases.count { it.flat }
                val breakLabel = "$breakCount break${if (breakCount == 1) "" else "s"}"
                val annotated = buildAnnotatedString {
                    withStyle(SpanStyle(color = ColorPalette.primaryContainer, fontWeight = FontWeight.Bold)) {
                        append(weightChange.toUnit(viewState.unitMass).formatMeasure(true, decimalSeparator = decimalSeparator))
                    }
                    append(" in ")
                    withStyle(SpanStyle(color = ColorPalette.primaryContainer, fontWeight = FontWeight.Bold)) {
                        append(weekLabel)
                    }
                    // The break clause is added only when at least one break exists, giving text
                    // such as "10 kg in 12 weeks with 2 breaks".
                    if (breakCount > 0) {
                        append(" with ")
                        withStyle(SpanStyle(color = ColorPalette.primaryContainer, fontWeight = FontWeight.Bold)) {
                            append(breakLabel)
                        }
                    }
                }

                // Tells the view model while the summary is being pressed
                Row(
                    modifier = Modifier.pointerInput(Unit) {
                        // The key is Unit, so this loop keeps running across recompositions. Only
                        // Press and Release events change the flag; all other event types are read
                        // and ignored.
                        awaitPointerEventScope {
                            while (true) {
                                val event = awaitPointerEvent()
                                if (event.type == PointerEventType.Press) {
                                    viewModel.setShowBreaks(true)
                                } else if (event.type == PointerEventType.Release) {
                                    viewModel.setShowBreaks(false)
                                }
                            }
                        }
                    },
                ) {
                    Text(
                        text = annotated,
                        color = ColorPalette.border,
                        fontSize = 17.sp,
                    )
                    // The info icon appears only when the text includes the break clause.
                    if (breakCount > 0) {
                        Spacer(Modifier.width(2.dp))
                        Icon(
                            InfoIcons.Break,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = ColorPalette.border,
                        )
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            // Each plan gets one label showing its week count, rounded up in the same way as the
            // summary.
            EvenlyDistributedTextRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 58.dp),
            ) {
                plans.forEachIndexed { index, plan ->
                    val selected = index == selectedIndex
                    // The fraction spreads the indices over 0 to 1; with 5 plans, index 2 gives
                    // 0.5.
                    val fraction = index.toFloat() / (plans.size - 1)
                    val brushColor = if (useGradient) {
                        // toInt truncates the scaled fraction, so 5 colours at fraction 0.5 select
                        // index 2, and the last index selects the last colour.
                        GradientPalette.colors[(fraction * (GradientPalette.colors.size - 1)).toInt()]
                    } else if (selected) {
                        ColorPalette.primaryContainer
                    } else {
                        ColorPalette.border
                    }

                    Text(
                        text = ceil(totalDuration(plan.phases)).toInt().toString(),
                        modifier = Modifier.clickable {
                            // A click selects the plan by sending its index as the duration
                            // option, the same call the slider makes.
                            viewModel.setSelectedDurationOption(index.toDouble())
                        },
                        color = brushColor,
                        fontSize = 17.sp,
                        fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left icon takes the first gradient colour and the right icon takes the last,
                // so each end icon matches its end of the slider's gradient.
                Icon(
                    SliderIcons.Turtle,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = GradientPalette.colors.first(),
                )
                // The slider shows the current duration option and sends each change back as a
                // Double. Its bounds come from range, and steps is set to planCount.
                LinaSlider(
                    modifier = Modifier.weight(1f),
                    value = (duration).toFloat(),
                    onValueChange = { viewModel.setSelectedDurationOption(it.toDouble()) },
                    valueRange = range.start.toFloat()..range.endInclusive.toFloat(),
                    steps = planCount,
                    colors = Brush.linearGradient(GradientPalette.colors),
                )
                Icon(
                    SliderIcons.RabbitRunning,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = GradientPalette.colors.last(),
                )
            }
        }

        if (showDescription) {
            // The description row appears only when showDescription is true and the selected plan
            // has a textDescription.
            selectedPlan?.textDescription?.let { text ->
                Row(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = text,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                    )
                    // Alpha 0 makes this text invisible while it still takes up width in the row.
                    Text(
                        text = "\ud83d\udc4d",
                        modifier = Modifier.alpha(0f),
                        fontSize = 17.sp,
                    )
                }
            }
        }
    }
}
