/*
 * Drives OnboardingPaceScreen from the setup state. The login, upload and plan-save loading states
 * are merged into one value that the screen shows. A submitted phase is sent to onAction as a
 * SavePhasesAction.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.account.Screen
import app.account.ProfileSetupViewModel.SetupAction
import app.account.ProfileSetupViewModel.SetupState
import kotlinx.coroutines.Job
import app.screens.OnboardingPaceScreen

class PlanPickerContent(private val navController: NavHostController) {
    @Composable
    fun Content(state: SetupState, onAction: (SetupAction) -> Job) {
        OnboardingPaceScreen(
            onboardingState = state,
            loadingState = state.loginLoadingState.merge(state.uploadDataLoadingState)
                .merge(state.savePlanLoadingState),
            onSubmit = { phase ->
                onAction(SetupAction.SavePhasesAction(phase) { navigateHome() })
            }
        )
    }

    private fun navigateHome() {
        navController.navigate(Screen.OnboardingDailyWeighings)
    }
}
