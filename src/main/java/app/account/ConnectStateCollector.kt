package app.account

import app.core.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ConnectStateCollector(private val viewModel: ProfileSetupViewModel) : FlowCollector<Result<*>> {

    // An account that is already linked elsewhere opens its own screen, then the loading state is reset.
    override suspend fun emit(value: Result<*>) = if (value is Result.ErrorState && value.error == "Already connected with another user") {
        viewModel.appViewModel.navigateTo(Screen.OnboardingAccountAlreadyExists)
        delay(500)
        // Reset to Idle rather than storing the error, so this error never reaches the loading
        // state.
        viewModel.mutableState.update { it.copy(connectWithGoogleLoadingState = Result.Idle) }
    } else viewModel.mutableState.update { it.copy(connectWithGoogleLoadingState = value) }
}
