/*
 * Shows the reminders step of profile setup with both target weights, and maps setting a reminder
 * to SaveRemindersTimeAction(true, time) and skipping to SaveRemindersTimeAction(false, null).
 */
package app.compose

import androidx.compose.runtime.Composable
import app.account.ProfileSetupViewModel.SetupAction
import app.account.ProfileSetupViewModel.SetupState
import app.core.weightOf
import app.screens.ReachWithNotificationsScreen
import kotlin.Unit
import kotlinx.coroutines.Job

/**
 * StateAction - Screen with state and action callback
 */
internal val StateActionLambda: @Composable (SetupState, (SetupAction) -> Job) -> Unit = { state, onAction ->
    val targetFrom = if (state.targetWeightFrom != null) {
        state.targetWeightFrom
    } else {
        // When no start weight is set, a weight of 75.0 in the state's weight unit is built with
        // weightOf.
        val defaultWeight = 75.0
        weightOf(defaultWeight, state.unitWeight)
    }

    val targetTo = if (state.targetWeightTo != null) {
        state.targetWeightTo
    } else {
        // Uses the same 75.0 fallback for the goal weight, so both weights are equal when neither
        // is set.
        val defaultWeight = 75.0
        weightOf(defaultWeight, state.unitWeight)
    }

    ReachWithNotificationsScreen(
        fromWeight = targetFrom,
        targetWeight = targetTo,
        initialRemindersTime = state.remindersTime,
        onSetReminder = { time ->
            onAction(SetupAction.SaveRemindersTimeAction(true, time))
        },
        onSkip = {
            onAction(SetupAction.SaveRemindersTimeAction(false, null))
        },
    )
}
