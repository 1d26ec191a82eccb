/*
 * A Compose screen for changing the weekly pace of a weight plan. EditPlanChangePace gets the
 * analytics logger and the view model from Koin, logs one event when the screen opens, and passes
 * the collected state and the view model's dispatch to the content composable. The content draws a
 * phases chart, a summary line that opens a breaks dialog, a gradient pace slider and a Save
 * button. Slider moves, break choices and Save are each sent as an Action, and the screen redraws
 * from the new state. The only state the content holds itself is whether the breaks dialog is
 * open.
 */
package editplan

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.ActionsDialog
import app.icons.AppIcons
import app.icons2.ChevronDownIcon
import app.icons2.RabbitRunningIcon
import app.icons2.TurtleIcon
import app.ui.CloseButton
import app.ui.ColorPalette
import app.ui.CTAButton as CtaButton
import app.ui.GradientPalette
import app.ui.GradientSlider
import app.ui.PhasesChart
import app.timeline.toWeightChartPoint
import app.ui.fadingEdges
import app.ui.noRippleClickable
import units.formatWeight
import app.core.convertTo
import org.koin.compose.koinInject
import paging.roundTo
import app.account.UnitMassViewModel as UnitPreferences
import editplan.PlanViewModel as EditPlanChangePaceViewModel
import app.compose.rememberThrottledNavigator
import paging.toFloatRange

/**
 * Resolves its dependencies and passes only state and dispatch down, although the content still
 * injects the unit preference itself.
 */
@Composable
fun EditPlanChangePace() {
    val analytics: Analytics = koinInject()
    val viewModel: EditPlanChangePaceViewModel = koinInject()
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, the effect runs once each time the screen enters composition, so
    // recompositions do not log the open event again.
    LaunchedEffect(Unit) {
        analytics.log(AnalyticsEvent.EditPlan.CHANGE_PACE_OPENED)
    }

    EditPlanChangePaceContent(state = state, onAction = viewModel::dispatch)
}

/**
 * Builds everything from state and reports each change through onAction, except the close button,
 * which goes through the navigator.
 */
@Composable
fun EditPlanChangePaceContent(
    state: EditPlanChangePaceViewModel.State,
    onAction: (EditPlanChangePaceViewModel.Action) -> Unit
) {
    // remember keeps the dialog flag across recompositions but not across a configuration change,
    // so the dialog closes on rotation.
    var showActions by remember { mutableStateOf(false) }
    // Collected as state, so the end weight in the summary is converted again whenever the
    // preferred unit changes.
    val weightUnit by koinInject<UnitPreferences>().weightUnit.collectAsState()

    Box {
        Column(modifier = Modifier.systemBarsPadding().fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CloseButton(true, action = rememberThrottledNavigator())
                Spacer(Modifier.width(12.dp))
                Text(
                    "Change the pace",
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // This column takes all height left over by the header and the controls, and its
            // weighted spacer pushes the chart to the bottom of that space.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(Modifier.weight(1f))
                PhasesChart(
                    state.segments.map { it.toWeightChartPoint() },
                    state.dateRange,
                    state.weightRange,
                    modifier = Modifier.fadingEdges()
                )
            }

            Spacer(Modifier.height(12.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .background(ColorPalette.cardBackground, RoundedCornerShape(12.dp))
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(8.dp)
                        .padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tap opens the dialog whatever the number of break options, although only
                    // the chevron and the break text depend on that count.
                    Row(
                        modifier = Modifier.noRippleClickable { showActions = true },
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // For example, with 12 weeks and two or more break options, selectedBreaks
                        // 1 gives "<end weight> in 12 weeks with 1 break" and 2 gives "... with 2
                        // breaks". With at most one option the break part is left out.
                        val summary = buildAnnotatedString {
                            append(state.endWeight.convertTo(weightUnit).formatWeight())
                            append(" in ")
                            withStyle(SpanStyle(color = ColorPalette.textPrimary, fontWeight = FontWeight.Bold)) {
                                append("${state.durationWeeks} weeks")
                            }
                            if (state.breakOptions.size > 1) {
                                append(" with ")
                                withStyle(SpanStyle(color = ColorPalette.accent)) {
                                    append("${state.selectedBreaks} break" + (if (state.selectedBreaks == 1) "" else "s"))
                                }
                            }
                        }
                        Text(summary, color = ColorPalette.textSecondary, fontSize = 17.sp)
                        // Shown under the same condition as the break text, so the chevron appears
                        // only when there is a real choice.
                        if (state.breakOptions.size > 1) {
                            Icon(
                                AppIcons.ChevronDownIcon,
                                contentDescription = null,
                                modifier = Modifier.size(11.dp),
                                tint = ColorPalette.accent
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The slow-end icon uses the first gradient color and the fast-end icon
                        // uses the last, so the icons match the ends of the slider brush.
                        Icon(
                            AppIcons.TurtleIcon,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = GradientPalette.colors.first()
                        )
                        // The slider works in Float over the Float-converted range. Each new value
                        // is widened to Double and clamped back into paceRange, because a Float
                        // end value need not equal the Double bounds the view model uses.
                        GradientSlider(
                            Modifier.weight(1f),
                            state.selectedPace.toFloat(),
                            { value ->
                                onAction(
                                    EditPlanChangePaceViewModel.Action.SetSelectedPace(
                                        value.toDouble().coerceIn(state.paceRange)
                                    )
                                )
                            },
                            state.paceRange.toFloatRange(),
                            brush = Brush.linearGradient(GradientPalette.colors)
                        )
                        Icon(
                            AppIcons.RabbitRunningIcon,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = GradientPalette.colors.last()
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Invisible twin of the trailing warning keeps the text centered
                    Text("⚠️", modifier = Modifier.alpha(0f), fontSize = 17.sp)
                    // selectedPace is a positive size, and the sign is flipped only when the
                    // current plan is losing. A losing plan with pace 0.5 shows "-0.5% body weight
                    // per week". A null currentPlan counts as not losing and shows a positive
                    // value. Rounding affects only this text.
                    Text(
                        "${state.selectedPace.roundTo(1) * (if (state.currentPlan?.isLosing() == true) -1 else 1)}% body weight per week",
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center
                    )
                    // The check uses the unrounded pace, so the warning depends on the stored
                    // value, not on the figure shown.
                    if (state.selectedPace > 1.0) {
                        Text("⚠️", fontSize = 17.sp)
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            // The spinner follows loadingState from the view model. This composable does nothing
            // after Save beyond sending the action.
            CtaButton(
                "Save",
                Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                loading = state.loadingState.isLoading,
                onClick = { onAction(EditPlanChangePaceViewModel.Action.Save) }
            )
        }

        if (showActions) {
            ActionsDialog(
                onDismissRequest = { showActions = false },
                title = { Text("Breaks") }
            ) {
                // There is one entry per option, in the order given by breakOptions. Choosing one
                // sends SetSelectedBreaks and closes the dialog in the same click.
                for (breaks in state.breakOptions) {
                    default(onClick = {
                        onAction(EditPlanChangePaceViewModel.Action.SetSelectedBreaks(breaks))
                        showActions = false
                    }) {
                        // Labels read "No breaks" for 0, "1 break" for 1 and "3 breaks" for 3. The
                        // current selection is bold, and the others use the default weight.
                        Text(
                            if (breaks == 0) "No breaks" else "$breaks break" + (if (breaks == 1) "" else "s"),
                            fontWeight = if (breaks == state.selectedBreaks) FontWeight.Bold else null
                        )
                    }
                }
            }
        }
    }
}
