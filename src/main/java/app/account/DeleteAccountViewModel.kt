/*
 * Deletes the user's account when asked and publishes the deletion's progress in a state flow that
 * the UI observes. dispatch launches a coroutine that collects the repository's deletion results
 * and copies each one into State. For each result flagged as success, it records an analytics
 * event with the given reason. It then asks the shared app view model to navigate to the welcome
 * screen.
 */
package app.account

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.core.Result
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {

    data class State(
        val deleteAccountLoadingState: Result<*> = Result.IdleState,
    )

    sealed class DeleteAccountAction {
        data class DeleteAccount(val reason: String) : DeleteAccountAction()
    }

    private val mutableState = MutableStateFlow(State())
    val uiState = mutableState.asStateFlow()

    /**
     * Returns the outer job, and cancelling it also cancels the nested collection because that
     * runs as its child. Repeated DeleteAccount dispatches are not deduplicated, so each one
     * starts its own deletion.
     */
    fun dispatch(action: DeleteAccountAction): Job {
        return viewModelScope.launch {
            when (action) {
                is DeleteAccountAction.DeleteAccount -> {
                    launch {
                        repository.deleteAccount()
                            .collect { state ->
                                mutableState.update {
                                    // The state is written before the success check, so observers
                                    // see the success result while navigation begins.
                                    it.copy(deleteAccountLoadingState = state)
                                }
                                if (state.isSuccess) {
                                    analytics.track(AnalyticsEvent.DeleteAccount(reason = action.reason))
                                    appViewModel.navigateTo(
                                        screen = Screen.Welcome,
                                        navOptions = navOptions {
                                            // With inclusive set to true, Home itself is also
                                            // popped, so pressing back from Welcome cannot return
                                            // to Home.
                                            popUpTo(Screen.Home()) {
                                                inclusive = true
                                            }
                                        },
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}
