/*
 * Holds the user's reminder settings, whether reminders are on and at what local time, and saves
 * changes through the repository. Every user event goes through dispatch: Load starts one
 * long-running collection of the user's data into the state, and each save first writes the new
 * value into the state, then collects the save results into its own status field. The last
 * successful load result stays in the state and is read back to build optimistic data for later
 * saves.
 */
package app.account

import androidx.lifecycle.viewModelScope
import api.graphql.SettingsInput
import app.core.Result
import app.graphql.FetchMeQuery
import app.graphql.SaveSettingsMutation
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import paging.currentTimeZone
import paging.toLocalDateTimeDefault
import paging.withTime

class RemindersViewModel(
    private val repository: DataRepository
) : BaseViewModel() {

    /**
     * Defaults show reminders off at 07:00 until a load succeeds; each save kind has its own
     * status field, so a time save and a toggle save running together never overwrite each other's
     * progress.
     */
    data class State(
        val remindersEnabled: Boolean = false,
        val remindersTime: LocalTime = LocalTime(hour = 7, minute = 0),
        val loadingState: Result<*> = Result.IdleState,
        val saveRemindersEnabledLoadingState: Result<*> = Result.IdleState,
        val saveRemindersTimeLoadingState: Result<*> = Result.IdleState
    )

    sealed class Action {
        data object Load : Action()
        data class ToggleRemindersEnabled(val enabled: Boolean) : Action()
        data class SaveRemindersTime(val time: LocalTime) : Action()
    }

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Reads the last load result held in the state, so it returns null until a Load has produced a
     * success, even if one is in flight.
     */
    private fun findReminder(): MeFields? {
        val result = state.value.loadingState

        return if (result is Result.SuccessState<*>) {
            val data = result.data as FetchMeQuery.Data

            data.me?.meFields
        } else {
            null
        }
    }

    /**
     * Nested launches are children of the returned Job, so for Load it stays active as long as the
     * fetch flow keeps emitting, and for saves until the save flow completes.
     */
    fun dispatch(action: Action): Job = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // A non-null job means a collection already exists, so repeated Load actions
                // return at once instead of stacking duplicate collectors on the same flow.
                if (job != null) {
                    return@launch
                }

                job = launch {
                    repository.fetchMe().collect { result ->
                        mutableState.update { state ->
                            state.copy(loadingState = result)
                        }

                        // Every result, including loading and failure states, is first stored as
                        // loadingState; only a success also refreshes the two editable fields.
                        when (result) {
                            is Result.SuccessState<*> -> {
                                val data = result.data as FetchMeQuery.Data

                                // A user without stored settings falls back to disabled and 07:00,
                                // the same as State's defaults, so the screen looks the same
                                // before and after such a load.
                                data.me?.meFields?.let { reminder ->
                                    mutableState.update { state ->
                                        state.copy(
                                            remindersEnabled = reminder.remindersEnabled ?: false,
                                            remindersTime = reminder.remindersTime
                                                ?.toLocalDateTimeDefault()?.time
                                                ?: LocalTime(7, 0)
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            is Action.SaveRemindersTime -> {
                // The state changes before the request starts, so the picker shows the new time
                // immediately whatever the network does.
                mutableState.update { state ->
                    state.copy(remindersTime = action.time)
                }

                launch {
                    // Today's date at the chosen time, in the current time zone
                    val today = Clock.System.now()
                    // Keeps today's local date and replaces only the time of day; picking 21:30
                    // gives today at 21:30 in the device zone, which is then turned into an
                    // absolute instant.
                    val current = today.toLocalDateTime(TimeZone.currentTimeZone()).withTime(action.time)
                    val remindersTime = current.toInstant(TimeZone.currentTimeZone())

                    // Optimistic data is sent only when a successful load exists; it copies the
                    // loaded fields with just the time changed.
                    repository.saveSettings(
                        settings = SettingsInput(
                            remindersTime = Optional.present(remindersTime)
                        ),
                        optimisticData = findReminder()?.let { reminder ->
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = reminder.id,
                                    meFields = reminder.copy(remindersTime = remindersTime)
                                )
                            )
                        }
                    ).collect { result ->
                        mutableState.update { state ->
                            state.copy(saveRemindersTimeLoadingState = result)
                        }
                    }
                }
            }

            is Action.ToggleRemindersEnabled -> {
                // The switch updates locally first, so the UI does not wait for the server round
                // trip.
                mutableState.update { state ->
                    state.copy(remindersEnabled = action.enabled)
                }

                launch {
                    // Same flow as saving the time, except only remindersEnabled is sent and its
                    // status goes to saveRemindersEnabledLoadingState.
                    repository.saveSettings(
                        settings = SettingsInput(
                            remindersEnabled = Optional.present(action.enabled)
                        ),
                        optimisticData = findReminder()?.let { reminder ->
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = reminder.id,
                                    meFields = reminder.copy(remindersEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { result ->
                        mutableState.update { state ->
                            state.copy(saveRemindersEnabledLoadingState = result)
                        }
                    }
                }
            }
        }
    }
}
