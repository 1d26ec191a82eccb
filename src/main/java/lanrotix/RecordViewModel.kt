/*
 * Loads one record and the current user's profile and exposes both through a single state flow.
 * Sending Load to dispatch starts two concurrent collectors, one per repository flow. Each
 * collector stores every loading state it receives, then copies the query's fragments into its own
 * data fields on success.
 */
package lanrotix

import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.core.Result
import app.graphql.FetchBuddiesRecordQuery
import app.graphql.FetchMeQuery
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.BuddiesRecordUserFields
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class RecordViewModel(
    private val recordId: UUID,
    private val repository: DataRepository,
) : BaseViewModel() {
    private val mutableState = MutableStateFlow(State())
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    /**
     * The returned Job is the parent of both collectors, so it completes only after both flows
     * finish, and cancelling it stops both.
     */
    fun dispatch(action: RecordAction): Job = viewModelScope.launch {
        when (action) {
            RecordAction.Load -> {
                // Each emission is stored before the success check, so the UI sees idle, loading
                // and failure states as well as success.
                launch {
                    repository.fetchRecord(recordId).collect { loadingState ->
                        mutableState.update { currentState ->
                            currentState.copy(fetchBuddiesRecordLoadingState = loadingState)
                        }
                        if (loadingState is Result.SuccessState) {
                            // If the query returns no record, record and recordUser both become
                            // null, replacing any earlier values.
                            mutableState.update { currentState ->
                                val data = loadingState.data as FetchBuddiesRecordQuery.Data
                                currentState.copy(
                                    record = data.record?.buddiesRecordFields,
                                    recordUser = data.record?.buddiesRecordUserFields
                                )
                            }
                        }
                    }
                }

                launch {
                    // Runs alongside the record collector; update applies each change atomically
                    // to the latest state, so neither collector overwrites the other's fields.
                    repository.getProfileSettings().collect { loadingState ->
                        mutableState.update { currentState ->
                            currentState.copy(fetchMeLoadingState = loadingState)
                        }
                        if (loadingState is Result.SuccessState) {
                            mutableState.update { currentState ->
                                val data = loadingState.data as FetchMeQuery.Data
                                currentState.copy(me = data.me?.meFields)
                            }
                        }
                    }
                }
            }
        }
    }

    sealed class RecordAction {
        data object Load : RecordAction()
    }

    /**
     * Data fields change only on success, so they keep an earlier result while a later loading
     * state is shown.
     */
    data class State(
        val record: BuddiesRecordFields? = null,
        val recordUser: BuddiesRecordUserFields? = null,
        val fetchBuddiesRecordLoadingState: Result<FetchBuddiesRecordQuery.Data> = Result.IdleState,
        val me: MeFields? = null,
        val fetchMeLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
    )
}
