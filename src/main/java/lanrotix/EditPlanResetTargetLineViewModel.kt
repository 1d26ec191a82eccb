/*
 * Keeps a username and the progress of a save request as a read-only state flow for a privacy
 * screen. Callers send actions through dispatch: Save runs the repository save and copies each
 * emitted result into the state, while Reset puts that result back to idle.
 */
package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.core.Result
import app.core.onStringValue
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrivacyViewModel(
    username: String, private val repository: DataRepository, private val analytics: Analytics
) : BaseViewModel() {

    sealed class Action {
        data class Save(val username: String, val isPrivate: Boolean) : Action()
        data object Reset : Action()
    }

    data class State(
        val username: String,
        val saveLoadingState: Result<*> = Result.IdleState
    )

    private val mutableState = MutableStateFlow(State(username))

    val state = mutableState.asStateFlow()

    /**
     * Each call launches a new coroutine in viewModelScope and returns its Job, so callers can
     * wait on it or cancel it.
     */
    fun dispatch(action: Action): Job = viewModelScope.launch {
        when (action) {
            Action.Reset -> {
                mutableState.update {
                    it.copy(saveLoadingState = Result.IdleState)
                }
            }
            is Action.Save -> {
                // This child coroutine belongs to the returned Job, so cancelling that Job also
                // stops the save.
                launch {
                    repository.saveUsername(action.username, action.isPrivate).onStringValue { username ->
                        analytics.track(AnalyticsEvent.UsernameChanged(username))
                    }.collect { result ->
                        mutableState.update {
                            it.copy(saveLoadingState = result)
                        }
                    }
                    // Runs only after collect returns, once the repository flow completes. It
                    // sends the inverse of isPrivate, so isPrivate true is tracked as false.
                    analytics.track(AnalyticsEvent.PrivacyChanged(!action.isPrivate))
                }
            }
        }
    }
}
