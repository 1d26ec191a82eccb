/*
 * Shows the screen for pausing the current plan: EditPlanPause gets the analytics and view model
 * from Koin, collects the view model's state, and picks a loading, content or error screen.
 * EditPlanPauseContent keeps the chosen number of days as local state. It shifts the weight chart
 * by that many days and turns the count into a Save action when the field is submitted. Loading
 * happens only through the Load action dispatched once on entry.
 */
package editplan

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.rememberNavigateUp
import paging.today
import editplan.EditPlanViewModel as EditPlanPauseViewModel
import app.core.Result
import app.home.chart.DisplayMode
import app.home.chart.WeightsChartLina
import app.timeline.toWeightChartPoint
import app.ui.CloseButton
import app.ui.ErrorScreen
import app.ui.IntFieldWithKeypad
import app.ui.LoadingScreen
import app.ui.chartHeight
import app.ui.digitsOnly
import kotlinx.datetime.LocalDate
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.compose.koinInject

@Composable
fun EditPlanPause() {
    val analytics: Analytics = koinInject()
    val viewModel: EditPlanPauseViewModel = koinInject()
    // Each new state the view model emits recomposes this screen and re-runs the branch choice
    // below.
    val state by viewModel.state.collectAsState()
    // The Unit key makes this run once each time the screen enters composition, so Load and the
    // shown event are not repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(EditPlanPauseViewModel.EditPlanAction.Load)
        analytics.log(AnalyticsEvent.EditPlanPauseShown)
    }
    when {
        // Branch order matters: loading wins first, then any loaded plan, and the error screen
        // appears only when there is no plan. A finished load with no plan and no error draws
        // nothing.
        state.meLoadingState.isIdle || state.meLoadingState.isLoading -> LoadingScreen()
        state.currentPlan != null -> EditPlanPauseContent(state, viewModel::dispatch)
        state.meLoadingState is Result.ErrorState -> ErrorScreen(error = (state.meLoadingState as Result.ErrorState).error)
    }
}

@Composable
fun EditPlanPauseContent(
    state: EditPlanPauseViewModel.State,
    onAction: (EditPlanPauseViewModel.EditPlanAction) -> Unit
) {
    // The count is nullable because the field can be emptied, and it starts at 7, the same value
    // as the placeholder.
    var pauseDays by remember { mutableStateOf<Int?>(7) }
    var isDialogOpen by remember { mutableStateOf(true) }
    var isPaused by remember { mutableStateOf(false) }

    // The first run only clears the flag; later changes of the day count mark the plan as paused.
    LaunchedEffect(pauseDays) {
        // Trace: on first composition pauseDays is 7 and the flag is true, so only the flag is
        // cleared. Typing 14 restarts the effect with the flag false, so isPaused becomes true and
        // the chart target starts pulsing. Nothing here sets it back to false.
        if (isDialogOpen) {
            isDialogOpen = false
        } else {
            isPaused = true
        }
    }
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CloseButton(true, action = rememberNavigateUp())
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Pause the plan",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The weighted column takes the height left over by the header and field, and its weighted
        // spacer pushes the chart to the bottom.
        Column(modifier = Modifier.weight(1f)) {
            Spacer(modifier = Modifier.weight(1f))
            // The chart offset follows the typed count live, and an empty field shifts it by 0
            // days.
            WeightsChartLina(
                state.chartDataRecords.map { it.toWeightChartPoint() },
                state.chartData.map { it.toWeightChartPoint() },
                LocalDate.today(),
                28,
                journeyStartDate = state.currentPlan?.startingDate,
                offsetDays = pauseDays ?: 0,
                pulseTarget = isPaused,
                modifier = Modifier.chartHeight()
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The transformation keeps input to at most three digits, so values range from 0 to 999.
        // The field is disabled while a save is loading, so no second save can be submitted
        // meanwhile.
        IntFieldWithKeypad(
            modifier = Modifier.padding(horizontal = 20.dp),
            value = pauseDays,
            label = "Maintain phase",
            placeholder = "7",
            inputTransformation = InputTransformation.maxLength(3).digitsOnly(),
            supportingText = "Save",
            enabled = !state.savePlanLoadingState.isLoading,
            onSubmit = {
                pauseDays?.let {
                    // An empty field submits nothing. For example, a value of 10 is sent as a
                    // Duration of 10 days.
                    onAction(
                        EditPlanPauseViewModel.EditPlanAction.Save(
                            it.toDuration(DurationUnit.DAYS)
                        )
                    )
                }
            },
            dialogContent = {
                Text("How many days?")
            },
            onValueChange = {
                pauseDays = it
            })
    }
}
