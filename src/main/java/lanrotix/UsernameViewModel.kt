/*
 * Holds the state of a username edit-and-save screen and turns user actions into updates of one
 * state flow. At creation it follows the repository's settings flow so the screen shows the
 * current profile fields. A save validates the name locally, records it as submitted, then checks
 * availability over the network; an available name dismisses the screen through the app view model
 * and reports success. Two inner collectors write the profile fields and the save progress into
 * the same state.
 */
package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.Sex
import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.account.UnitMassViewModel
import app.core.Result
import app.core.onStringValue
import app.core.onValue
import app.graphql.FetchMeQuery
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import com.apollographql.cache.normalized.FetchPolicy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UsernameViewModel(
    username: String,
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel
) : BaseViewModel() {
    sealed class UsernameAction {
        data class SetUsername(val username: String) : UsernameAction()
        data class Save(
            val username: String,
            val source: ProfileFlowMode,
            val onSuccess: (String) -> Unit
        ) : UsernameAction()
    }

    data class UiState(
        val username: String,
        val meFields: MeFields? = null,
        val submittedUsername: String? = null,
        val saveLoadingState: Result<*> = Result.IdleState
    ) {
        /**
         * Set when the state object is built, so every copy recomputes it; it is false whenever
         * meFields is null.
         */
        val male: Boolean = meFields?.sex == Sex.MALE
    }

    private val mutableState = MutableStateFlow(UiState(username))
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        // Collection runs as long as viewModelScope does, so profile changes keep reaching the
        // state.
        viewModelScope.launch {
            repository.observeSettingsFlow(FetchPolicy.CacheFirst)
                .collect(StateUpdater())
        }
    }

    /**
     * Returning the Job lets a caller wait for or cancel the handling of one action.
     */
    fun onAction(action: UsernameAction): Job = viewModelScope.launch {
        when (action) {
            is UsernameAction.Save -> {
                // A local error never reaches the network: for example "ab" stores
                // ErrorState("Username is too short (min: 3 characters)"), is tracked and ends the
                // action.
                validateUsername(action.username)?.let { error ->
                    mutableState.update { it.copy(saveLoadingState = Result.ErrorState(error)) }
                    analytics.track(AnalyticsEvent.UsernameSubmitted(error))
                    return@launch
                }
                mutableState.update {
                    it.copy(
                        submittedUsername = action.username
                    )
                }
                // Runs as a child job; each Result of the availability check is written into
                // saveLoadingState by LoadingStateCollector.
                launch {
                    repository.checkAvailability(action.username, FetchPolicy.NetworkOnly)
                        .onStringValue { error ->
                            analytics.track(AnalyticsEvent.UsernameSubmitted(error))
                        }
                        .onValue {
                            // Only an available name dismisses the screen and calls onSuccess with
                            // the submitted username.
                            if (it.isUsernameAvailable) {
                                appViewModel.requestDismiss()
                                action.onSuccess(action.username)
                                // The reset to IdleState comes 500 ms after the dismissal and the
                                // callback.
                                delay(500L)
                                mutableState.update {
                                    it.copy(
                                        saveLoadingState = Result.IdleState
                                    )
                                }
                            }
                        }
                        .collect(LoadingStateCollector())
                }
            }

            is UsernameAction.SetUsername -> {
                // Edits are ignored while a save is loading, so the name being checked stays what
                // the screen shows.
                if (state.value.saveLoadingState.isLoading) {
                    return@launch
                }
                // An edit also clears any earlier error or result back to IdleState.
                mutableState.update {
                    it.copy(
                        username = action.username,
                        saveLoadingState = Result.IdleState
                    )
                }
            }
        }
    }

    // Returns an error message for an invalid username, or null when it is valid.
    fun validateUsername(username: String): String? {
        // The checks run in order and the first failure wins: "1abc" passes the length and dot
        // checks but fails the starting-letter check, while "ab-c" fails only the last pattern.
        return when {
            username.length < 3 -> {
                "Username is too short (min: 3 characters)"
            }

            username.length > 30 -> {
                "Username is too long (max: 30 characters)"
            }

            username.startsWith(".") || username.endsWith(".") -> {
                "Username cannot start or end with . (dot)"
            }

            !username.matches("^[a-z].*".toRegex()) -> {
                "Username has to start with character"
            }

            !username.matches("^[a-z][a-z0-9._]+$".toRegex()) -> {
                "Username can contain only alphanumeric characters, dots and underscores"
            }

            else -> null
        }
    }

    /**
     * Each emission of the settings flow replaces meFields, and a null emission clears it.
     */
    private inner class StateUpdater : FlowCollector<FetchMeQuery.Me?> {
        override suspend fun emit(value: FetchMeQuery.Me?) {
            mutableState.update {
                it.copy(
                    meFields = value?.meFields
                )
            }
        }
    }

    /**
     * Passes every Result from the availability check into saveLoadingState as it arrives.
     */
    private inner class LoadingStateCollector : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            mutableState.update {
                it.copy(
                    saveLoadingState = value
                )
            }
        }
    }
}
