/*
 * Shows the edit-plan menu. EditPlanMenuContent gets PlanEditorViewModel from Koin, dispatches
 * Load once, and picks a loading, error or menu screen from meLoadingState. EditPlanMenu holds no
 * state of its own: it draws a header, a card summarising state.plan in state.unitMass, and a list
 * of rows. It reports every tap through onAction as Action.Open wrapping an EditPlanAction. Which
 * rows appear depends on whether a plan exists and on canGetMeBackOnTrack.
 */
package editplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.rememberNavigateBack
import app.core.Result
import app.core.convertTo
import app.ui.CloseButton
import app.ui.ColorPalette
import app.ui.ErrorScreen
import app.ui.LoadingScreen
import app.ui.SettingsListItem
import org.koin.compose.viewmodel.koinViewModel
import units.formatWeight

/**
 * The edit-plan menu (Screen.EditPlanMenu): shows the current plan and opens the change-pace,
 * pause, reset-target-line and create-new-plan screens through PlanEditorViewModel.
 */
@Composable
fun EditPlanMenuContent() {
    val viewModel: PlanEditorViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit, so Load is dispatched once when the screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(PlanEditorViewModel.Action.Load)
    }

    val result = state.meLoadingState
    when {
        // Idle counts as loading, so the frames before Load takes effect show the loading screen
        // rather than an empty menu.
        result.isIdle || result.isLoading -> LoadingScreen()
        // An error replaces the whole menu; every other state falls through to the else branch and
        // draws it.
        result is Result.ErrorState -> ErrorScreen(error = result.error)
        else -> EditPlanMenu(state, viewModel::dispatch)
    }
}

/**
 * Takes its state and action sink as parameters, so it can be drawn without a view model, for
 * example from a hand-built State.
 */
@Composable
fun EditPlanMenu(
    state: PlanEditorViewModel.State,
    onAction: (PlanEditorViewModel.Action) -> Unit,
) {
    // Every row goes through this helper, which wraps the chosen EditPlanAction in Action.Open
    // before passing it on.
    val open: (EditPlanAction) -> Unit = { onAction(PlanEditorViewModel.Action.Open(it)) }
    Column(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // rememberNavigateBack supplies the close action, so closing leaves the screen without
            // dispatching anything to the view model.
            CloseButton(true, action = rememberNavigateBack())
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the title all the width left after the close button and the 12dp
            // spacer.
            Text(
                text = "Edit plan",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        val plan = state.plan
        // Modifier order matters here. The first horizontal padding is an outer margin and the
        // card colour is drawn inside it. The second padding of 20dp then insets the text within
        // the coloured card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(ColorPalette.CardBackground, RoundedCornerShape(12.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text("Current plan", fontSize = 17.sp, fontWeight = FontWeight.Bold)
            if (plan != null) {
                // Start and goal go through the same convertTo with state.unitMass before
                // formatting, so both show in the unit held in state.
                Text(
                    "Start: " + plan.startingWeight.convertTo(state.unitMass).formatWeight(),
                    fontSize = 15.sp,
                )
                Text(
                    "Goal: " + plan.goalWeight.convertTo(state.unitMass).formatWeight(),
                    fontSize = 15.sp,
                )
                // The end date goes into the string in its default string form, not through a
                // display format.
                Text("Ends on ${plan.endDate}", fontSize = 15.sp)
            } else {
                Text("You have no plan yet.", fontSize = 15.sp)
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The three edits need a plan; a new plan can always be made.
            if (plan != null) {
                SettingsListItem(
                    text = "Change the pace",
                    showChevron = true,
                    onClick = { open(EditPlanAction.ChangePace) },
                )
                SettingsListItem(
                    text = "Pause the plan",
                    showChevron = true,
                    onClick = { open(EditPlanAction.Pause) },
                )
                // Offered only while the latest weight is off the target line.
                if (state.canGetMeBackOnTrack) {
                    SettingsListItem(
                        text = "Get me back on track",
                        showChevron = true,
                        onClick = { open(EditPlanAction.ResetTargetLine) },
                    )
                }
            }
            SettingsListItem(
                text = "Create a new plan",
                showChevron = true,
                onClick = { open(EditPlanAction.CreateNewPlan) },
            )
        }
    }
}
