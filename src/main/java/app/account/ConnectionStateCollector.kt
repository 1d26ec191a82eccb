/*
 * Writes each Apple connection result into the profile setup state, except the account-taken
 * error, which opens its own screen.
 */
package app.account

import app.core.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Turns Apple connection results into connectWithAppleLoadingState updates on the state.
 */
internal class ConnectionStateCollector(private val viewModel: ProfileSetupViewModel) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        handleState(value)
    }

    private suspend fun handleState(state: Result<*>) {
      // The match is on the exact message text; any other wording falls to the else branch as an
      // ordinary error.
      if (state is Result.ErrorState && state.error == "Already connected with another user") {
        viewModel.appViewModel.navigateTo(Screen.OnboardingAccountAlreadyExists)
        // The error itself never reaches the state; the button returns to idle 500 ms after
        // navigating.
        delay(500)
        viewModel.mutableState.update { it.copy(connectWithAppleLoadingState = Result.Idle) }
      } else {
        viewModel.mutableState.update { it.copy(connectWithAppleLoadingState = state) }
      }
    }
}
