/*
 * Screen for replacing the weight plan. It gets a WeightGoalViewModel from Koin, dispatches Load
 * once, and then shows a loading, error or content view from meLoadingState. The content is a
 * header, a target-weight field and a pace slider fed by the goal view model's pace view model. A
 * save button and a BMI alert round it out. Every change except the pace goes out as a
 * WeightGoalViewModel.Action through onAction; the pace slider writes straight to the pace view
 * model.
 */
package editplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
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
import app.compose.rememberNavigateBack
import app.core.Result
import app.core.weightOf
import app.screens.WeightPlanViewModel
import app.ui.BmiAlertDialog
import app.ui.CloseButton
import app.ui.CtaButton
import app.ui.ErrorScreen
import app.ui.LinaSlider
import app.ui.LoadingScreen
import app.ui.WeightFieldWithKeypad
import app.units.Weight
import org.koin.compose.viewmodel.koinViewModel

/**
 * Create a new plan (Screen.EditPlanCreateNew): a new target weight, checked against the healthy
 * BMI by WeightGoalViewModel, and a pace from its WeightPlanViewModel; Save replaces the plan.
 */
@Composable
fun EditPlanCreateNewPlan() {
    val viewModel: WeightGoalViewModel = koinViewModel()
    // Collected as Compose state, so each new state emission recomposes the screen.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so Load is sent once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WeightGoalViewModel.Action.Load)
    }

    val result = state.meLoadingState
    when {
        // Idle counts as loading, so the first frame before Load is handled shows the spinner
        // rather than empty content.
        result.isIdle || result.isLoading -> LoadingScreen()
        result is Result.ErrorState -> ErrorScreen(error = result.error)
        else -> EditPlanCreateNewPlanContent(state, viewModel.paceViewModel, viewModel::dispatch)
    }
}

/**
 * Holds no state of its own beyond the parsed target; the screen's data comes from state and pace,
 * and user actions leave through onAction or paceViewModel.
 */
@Composable
fun EditPlanCreateNewPlanContent(
    state: WeightGoalViewModel.State,
    paceViewModel: WeightPlanViewModel,
    onAction: (WeightGoalViewModel.Action) -> Unit,
) {
    // The pace view model's state, kept apart from the goal state; planCount and
    // selectedDurationOption drive the slider below.
    val pace by paceViewModel.state.collectAsState()
    // The weight typed into the target field; null while it does not parse.
    var targetWeight by remember { mutableStateOf<Weight?>(null) }
    // When null, the field's placeholder falls back to 75 in the user's unit and submitting the
    // target does nothing.
    val currentWeight = state.currentWeight

    Column(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaves the screen without saving.
            CloseButton(true, action = rememberNavigateBack())
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) lets the title take the width left after the button and spacer.
            Text(
                text = "Create a new plan",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // Submitting the target hands both weights to the view model, which shows the BMI alert
        // for a too-low target or else passes them on to the pace view model.
        WeightFieldWithKeypad(
            modifier = Modifier.padding(horizontal = 20.dp),
            state = state.targetWeightTextFieldState,
            onValueChange = { targetWeight = it },
            label = "Target weight",
            placeholder = currentWeight ?: weightOf(75.0, state.unitMass),
            unit = state.unitMass,
            onUnitChange = {},
            submitLabel = "Next",
            onSubmit = {
                val target = targetWeight
                if (currentWeight != null && target != null) {
                    // Sent only when both weights are known; an unparsed target or missing current
                    // weight is ignored without feedback.
                    onAction(WeightGoalViewModel.Action.SetWeights(currentWeight, target))
                }
            },
        )

        // One slider position per plan the pace view model offers, slowest first.
        if (pace.planCount > 1) {
            // With planCount 3 the slider runs over 0f..2f, and the chosen float goes back to the
            // pace view model as a Double.
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text("Pace", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                LinaSlider(
                    value = pace.selectedDurationOption.toFloat(),
                    onValueChange = { paceViewModel.setSelectedDurationOption(it.toDouble()) },
                    valueRange = 0f..(pace.planCount - 1).toFloat(),
                    steps = pace.planCount,
                )
                // The first label takes the spare width, pushing Faster to the right edge under
                // the slider's high end.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text("Slower", modifier = Modifier.weight(1f), fontSize = 15.sp)
                    Text("Faster", fontSize = 15.sp)
                }
            }
        }

        // Takes the remaining height so the button sits at the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        // Each tap sends Save, and the button shows its loading look while the save is in
        // progress.
        CtaButton(
            text = "Start new plan",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            loading = state.savePlanLoadingState.isLoading,
            onClick = { onAction(WeightGoalViewModel.Action.Save) },
        )
    }

    // Drawn outside the Column, over the content, for as long as the state asks for the alert;
    // dismissing sends CancelBmiAlert.
    if (state.showBmiAlert) {
        BmiAlertDialog(
            unitMass = state.unitMass,
            weight = state.currentHeight,
            onDismissRequest = { onAction(WeightGoalViewModel.Action.CancelBmiAlert) },
            onOkay = { minWeight ->
                onAction(WeightGoalViewModel.Action.ConfirmBmiAlert(minWeight))
                // The lowest healthy weight becomes the target.
                if (currentWeight != null) {
                    // Sent after ConfirmBmiAlert, and skipped when the current weight is unknown.
                    onAction(WeightGoalViewModel.Action.SetWeights(currentWeight, minWeight))
                }
            },
        )
    }
}
