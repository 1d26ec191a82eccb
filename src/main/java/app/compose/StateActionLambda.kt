package app.compose

import androidx.compose.runtime.Composable
import app.account.ProfileSetupViewModel.SetupAction
import app.account.ProfileSetupViewModel.SetupState
import app.core.weightOf
import app.screens.ReachWithNotificationsScreen
import kotlin.Unit

/**
 * StateAction - Screen with state and action callback
 */
private val StateActionLambda: @Composable (SetupState, (SetupAction) -> Unit) -> Unit = { state, onAction ->
    val targetFrom = if (state.targetWeightFrom != null) {
        // A stored target is used as is; only a missing end falls back to the default below.
        state.targetWeightFrom
    } else {
        // With no stored target, both ends start from the same 75.0 base in the user's weight
        // unit, so from and to open equal.
        val defaultWeight = 75.0
        weightOf(defaultWeight, state.unitWeight)
    }

    val targetTo = if (state.targetWeightTo != null) {
        state.targetWeightTo
    } else {
        // Same 75.0 base as the from weight.
        val defaultWeight = 75.0
        weightOf(defaultWeight, state.unitWeight)
    }

    ReachWithNotificationsScreen(
        fromWhatWeight = targetFrom,
        toWhatWeight = targetTo,
        remindersTime = state.remindersTime,
        selectTime = { time ->
            onAction(SaveRemindersTimeAction(true, time))
        },
        doNotNeedReminders = {
            onAction(SaveRemindersTimeAction(false, null))
        },
    )
}
