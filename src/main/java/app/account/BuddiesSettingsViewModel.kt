/*
 * Backs a buddies and notifications settings screen: it loads the current user's settings once
 * into a single immutable State and turns each toggle into a local update, an analytics event and
 * a save. Callers send Action values to dispatch; Load fills State from repository.fetchMe and
 * records that fetch's progress in loadingState, and every toggle case follows the same three
 * steps in the same order. A save sends one changed field in SettingsInput and, when loading has
 * already succeeded, an optimistic response built from the loaded user data. Once any toggle sets
 * isChanged, later fetch emissions stop overwriting the setting fields, so local edits win over
 * server values.
 */
package app.account

import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.SettingsInput
import app.core.Result
import app.core.onValue
import app.graphql.FetchMeQuery
import app.graphql.SaveSettingsMutation
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model owns mutableState; the screen only sees the read-only state flow, so every change
 * goes through dispatch.
 */
class BuddiesSettingsViewModel(
    private val repository: DataRepository,
    private val analytics: Analytics
) : BaseViewModel() {
    /**
     * Until Load delivers user data, every setting reads false and every progress field is
     * IdleState; each setting has its own save-progress field, so several saves can be shown at
     * once.
     */
    data class State(
        val buddiesEnabled: Boolean = false,
        val username: String? = null,
        val isPrivate: Boolean = false,
        val buddiesBuddyNotificationsEnabled: Boolean = false,
        val buddiesReactionReceivedNotificationsEnabled: Boolean = false,
        val buddiesAddedCommentNotificationsEnabled: Boolean = false,
        val buddiesAddedRecordNotificationsEnabled: Boolean = false,
        val buddiesCommentRepliesNotificationsEnabled: Boolean = false,
        val chatNotificationsEnabled: Boolean = false,
        val loadingState: Result<*> = Result.IdleState,
        val saveBuddiesEnabledLoadingState: Result<*> = Result.IdleState,
        val saveIsPrivateLoadingState: Result<*> = Result.IdleState,
        val saveBuddiesBuddyNotificationsEnabledLoadingState: Result<*> = Result.IdleState,
        val saveBuddiesReactionReceivedNotificationsEnabledLoadingState: Result<*> = Result.IdleState,
        val saveBuddiesAddedCommentNotificationsEnabledLoadingState: Result<*> = Result.IdleState,
        val saveBuddiesAddedRecordNotificationsEnabledLoadingState: Result<*> = Result.IdleState,
        val saveBuddiesCommentRepliesNotificationsEnabledLoadingState: Result<*> = Result.IdleState,
        val saveChatNotificationsEnabledLoadingState: Result<*> = Result.IdleState,
        val isChanged: Boolean = false
    ) {
        /**
         * Set when the object is built, and copy builds a new object, so it follows username on
         * every update: copy(username = "a") gives true, copy(username = null) gives false.
         */
        val hasUsername: Boolean = username != null
    }

    /**
     * Load starts the fetch; each Toggle action carries the new value for exactly one setting.
     */
    sealed class Action {
        data object Load : Action()
        data class ToggleBuddiesEnabled(val enabled: Boolean) : Action()
        data class ToggleIsPrivate(val isPrivate: Boolean) : Action()
        data class ToggleBuddiesBuddyNotificationsEnabled(val enabled: Boolean) : Action()
        data class ToggleBuddiesReactionReceivedNotificationsEnabled(val enabled: Boolean) : Action()
        data class ToggleBuddiesAddedCommentNotificationsEnabled(val enabled: Boolean) : Action()
        data class ToggleBuddiesAddedRecordNotificationsEnabled(val enabled: Boolean) : Action()
        data class ToggleBuddiesCommentRepliesNotificationsEnabled(val enabled: Boolean) : Action()
        data class ToggleChatNotificationsEnabled(val enabled: Boolean) : Action()
    }

    /**
     * The only writer of State; every branch of dispatch changes it through update with copy, so
     * fields a branch does not name stay unchanged.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    // The current user's fields, available only once loading has succeeded
    private fun findCurrentUser(): MeFields? {
        // This reads the fetch result stored by Load, not the editable fields in State, so the
        // user fields it returns do not include local toggles.
        val loadingState = state.value.loadingState
        if (loadingState !is Result.SuccessState) return null
        // The cast relies on loadingState being set only from repository.fetchMe results in Load;
        // if any other success value were stored there, this would throw ClassCastException.
        return (loadingState.data as FetchMeQuery.Data).me?.meFields
    }

    /**
     * The outer coroutine returns at once to the caller, and the work in each branch runs in child
     * launches inside it, so dispatch never waits for a fetch or a save to finish.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            is Action.Load -> {
                // job is checked but not declared in this class; if it already holds a value, a
                // repeated Load returns without starting a second fetch.
                if (job != null) return@launch
                // job is set before the fetch produces anything, so a Load dispatched while this
                // one is still running is also ignored.
                job = launch {
                    // The onValue block receives the fetched data and copies it into the editable
                    // fields, and collect then stores every emitted Result, including failures, as
                    // loadingState.
                    repository.fetchMe().onValue { settings ->
                        // Local edits take precedence over values coming from the server
                        if (state.value.isChanged) return@onValue
                        // If the response has no user, the setting fields keep their current
                        // values, but collect still records the result as loadingState.
                        val me = settings.me?.meFields ?: return@onValue
                        // All nine fields change in one update, so observers never see a State
                        // that holds only part of one server response.
                        mutableState.update {
                            it.copy(
                                buddiesEnabled = me.buddiesEnabled,
                                username = me.username,
                                isPrivate = me.isPrivate,
                                buddiesBuddyNotificationsEnabled = me.buddiesBuddyNotificationsEnabled,
                                buddiesReactionReceivedNotificationsEnabled = me.buddiesReactionReceivedNotificationsEnabled,
                                buddiesAddedCommentNotificationsEnabled = me.buddiesAddedCommentNotificationsEnabled,
                                buddiesAddedRecordNotificationsEnabled = me.buddiesAddedRecordNotificationsEnabled,
                                buddiesCommentRepliesNotificationsEnabled = me.buddiesCommentRepliesNotificationsEnabled,
                                chatNotificationsEnabled = me.chatNotificationsEnabled
                            )
                        }
                    }.collect { loadingState ->
                        mutableState.update { it.copy(loadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleBuddiesEnabled -> {
                // The switch changes in State at once, before the request, and isChanged stops
                // later fetch emissions from resetting it.
                mutableState.update {
                    it.copy(
                        buddiesEnabled = action.enabled,
                        isChanged = true
                    )
                }
                // The event is tracked when the user acts, before the save starts, so it is sent
                // whether or not the save later succeeds.
                analytics.track(AnalyticsEvent.BuddiesEnabledToggled(action.enabled))
                // Each toggle starts its own save, so fast taps on different switches run in
                // parallel, each writing only its own progress field.
                launch {
                    // Only buddiesEnabled is wrapped in Optional.present, so the request carries
                    // just this one setting and every other field keeps its default in the
                    // SettingsInput constructor.
                    val input = SettingsInput(buddiesEnabled = Optional.present(action.enabled))
                    // This is null until Load has succeeded; in that case no optimistic response
                    // is passed and the save depends only on the server reply.
                    val me = findCurrentUser()
                    // Each Result emitted by saveSettings goes to saveBuddiesEnabledLoadingState,
                    // and it never changes buddiesEnabled, so a failed save leaves the local value
                    // as the user set it.
                    repository.saveSettings(
                        input,
                        // Optimistic response carrying the new value
                        me?.let {
                            // The optimistic payload is the loaded user with only this field
                            // changed, so other settings the user toggled earlier appear with
                            // their loaded values in it.
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(buddiesEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveBuddiesEnabledLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleIsPrivate -> {
                // Same three steps as ToggleBuddiesEnabled, applied to isPrivate; the action field
                // is named isPrivate here, not enabled.
                mutableState.update {
                    it.copy(
                        isPrivate = action.isPrivate,
                        isChanged = true
                    )
                }
                // Tracked with the new privacy value before the save result is known.
                analytics.track(AnalyticsEvent.IsPrivateToggled(action.isPrivate))
                launch {
                    // Only isPrivate is sent; the optimistic copy below changes only isPrivate,
                    // and the save result goes to saveIsPrivateLoadingState.
                    val input = SettingsInput(isPrivate = Optional.present(action.isPrivate))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(isPrivate = action.isPrivate)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveIsPrivateLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleBuddiesBuddyNotificationsEnabled -> {
                // Local update and isChanged come first, as in every toggle, so the switch moves
                // before any request is made.
                mutableState.update {
                    it.copy(
                        buddiesBuddyNotificationsEnabled = action.enabled,
                        isChanged = true
                    )
                }
                analytics.track(AnalyticsEvent.BuddiesBuddyNotificationsToggled(action.enabled))
                launch {
                    // The request sends only buddiesBuddyNotificationsEnabled, and its progress
                    // goes to the matching save field.
                    val input = SettingsInput(buddiesBuddyNotificationsEnabled = Optional.present(action.enabled))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(buddiesBuddyNotificationsEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveBuddiesBuddyNotificationsEnabledLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleBuddiesReactionReceivedNotificationsEnabled -> {
                // Same three steps as the other toggles, applied to
                // buddiesReactionReceivedNotificationsEnabled.
                mutableState.update {
                    it.copy(
                        buddiesReactionReceivedNotificationsEnabled = action.enabled,
                        isChanged = true
                    )
                }
                analytics.track(AnalyticsEvent.BuddiesReactionReceivedNotificationsToggled(action.enabled))
                launch {
                    // This save reports into
                    // saveBuddiesReactionReceivedNotificationsEnabledLoadingState; a second toggle
                    // of the same switch writes into that same field, so its emissions can mix
                    // with those of the first save.
                    val input = SettingsInput(buddiesReactionReceivedNotificationsEnabled = Optional.present(action.enabled))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(buddiesReactionReceivedNotificationsEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveBuddiesReactionReceivedNotificationsEnabledLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleBuddiesAddedCommentNotificationsEnabled -> {
                // Same three steps as the other toggles, applied to
                // buddiesAddedCommentNotificationsEnabled.
                mutableState.update {
                    it.copy(
                        buddiesAddedCommentNotificationsEnabled = action.enabled,
                        isChanged = true
                    )
                }
                analytics.track(AnalyticsEvent.BuddiesAddedCommentNotificationsToggled(action.enabled))
                launch {
                    // Only this one setting is present in the input; without loaded user data the
                    // optimistic argument is null.
                    val input = SettingsInput(buddiesAddedCommentNotificationsEnabled = Optional.present(action.enabled))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(buddiesAddedCommentNotificationsEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveBuddiesAddedCommentNotificationsEnabledLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleBuddiesAddedRecordNotificationsEnabled -> {
                // Same three steps as the other toggles, applied to
                // buddiesAddedRecordNotificationsEnabled.
                mutableState.update {
                    it.copy(
                        buddiesAddedRecordNotificationsEnabled = action.enabled,
                        isChanged = true
                    )
                }
                analytics.track(AnalyticsEvent.BuddiesAddedRecordNotificationsToggled(action.enabled))
                launch {
                    // The request and the optimistic copy both carry action.enabled, so the two
                    // agree on the new value.
                    val input = SettingsInput(buddiesAddedRecordNotificationsEnabled = Optional.present(action.enabled))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(buddiesAddedRecordNotificationsEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveBuddiesAddedRecordNotificationsEnabledLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleBuddiesCommentRepliesNotificationsEnabled -> {
                // Same three steps as the other toggles, applied to
                // buddiesCommentRepliesNotificationsEnabled.
                mutableState.update {
                    it.copy(
                        buddiesCommentRepliesNotificationsEnabled = action.enabled,
                        isChanged = true
                    )
                }
                analytics.track(AnalyticsEvent.BuddiesCommentRepliesNotificationsToggled(action.enabled))
                launch {
                    // Progress goes to saveBuddiesCommentRepliesNotificationsEnabledLoadingState;
                    // the setting field itself is not reset on failure.
                    val input = SettingsInput(buddiesCommentRepliesNotificationsEnabled = Optional.present(action.enabled))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(buddiesCommentRepliesNotificationsEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveBuddiesCommentRepliesNotificationsEnabledLoadingState = loadingState) }
                    }
                }
            }

            is Action.ToggleChatNotificationsEnabled -> {
                // Same three steps as the other toggles; chat notifications live in the same State
                // and the same SettingsInput as the buddies settings.
                mutableState.update {
                    it.copy(
                        chatNotificationsEnabled = action.enabled,
                        isChanged = true
                    )
                }
                // Tracked with ChatNotificationsToggled before the request, like every other
                // toggle.
                analytics.track(AnalyticsEvent.ChatNotificationsToggled(action.enabled))
                launch {
                    // Only chatNotificationsEnabled is sent; its save progress is the last of the
                    // per-setting progress fields.
                    val input = SettingsInput(chatNotificationsEnabled = Optional.present(action.enabled))
                    val me = findCurrentUser()
                    repository.saveSettings(
                        input,
                        me?.let {
                            SaveSettingsMutation.Data(
                                saveSettings = SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    it.id,
                                    it.copy(chatNotificationsEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect { loadingState ->
                        mutableState.update { it.copy(saveChatNotificationsEnabledLoadingState = loadingState) }
                    }
                }
            }
        }
    }
}
