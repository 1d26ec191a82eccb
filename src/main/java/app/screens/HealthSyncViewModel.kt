/*
 * Drives a Health Connect weight-sync settings screen through one State held in a MutableStateFlow
 * and exposed read-only as state. Construction seeds it from permission and SDK checks and from
 * the fetchMe stream; after that, dispatch changes it. Each Action runs in its own coroutine on
 * viewModelScope. Toggle actions split into parallel child coroutines that save the setting with
 * optimistic data, request permissions, and either refresh weights or store an upload anchor key.
 * Sync raises isSyncing, awaits syncAll and stores the returned pair.
 */
package app.screens

import app.account.BaseViewModel
import app.core.Result
import app.graphql.SaveSettingsMutation
import app.graphql.FetchMeQuery
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import androidx.lifecycle.viewModelScope
import api.graphql.SettingsInput
import com.apollographql.apollo.api.Optional
import health.HealthConnect
import health.WeightSyncManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import settings.SettingsProvider

class HealthSyncViewModel(
    private val repository: DataRepository,
    private val healthConnect: HealthConnect,
    private val healthServiceManager: WeightSyncManager,
    private val settings: SettingsProvider,
) : BaseViewModel() {
    /**
     * Every write goes through update, which retries until its compare-and-set succeeds. This
     * stops concurrent child coroutines from overwriting each other's fields.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * The two inner launches run concurrently, so the permission flags and the profile can arrive
     * in either order. Each update copies only its own fields.
     */
    init {
        viewModelScope.launch {
            launch {
                mutableState.update {
                    it.copy(
                        hasReadPermission = healthConnect.hasReadPermissionWeight(),
                        hasWritePermission = healthConnect.hasWritePermissionWeight(),
                        availabilityStatus = healthConnect.getSdkStatus()
                    )
                }
            }
            launch {
                // Every emission, including loading and error states, is stored as loadingState.
                // meFields is replaced only on a SuccessState that carries me, so a later error
                // keeps the last loaded profile.
                repository.fetchMe().collect { loadingState ->
                    mutableState.update { it.copy(loadingState = loadingState) }
                    (loadingState as? Result.SuccessState<FetchMeQuery.Data>)?.data?.me?.meFields?.let { meFields ->
                        mutableState.update { it.copy(meFields = meFields) }
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job so callers can join or cancel it. Because the toggle branches start
     * child launches, this Job completes only after all of them finish.
     */
    fun dispatch(action: Action): Job = viewModelScope.launch {
        when (action) {
            Action.SetupHealthConnect -> healthConnect.openMarketPage()
            // Re-reads only the two permission flags; availabilityStatus keeps the value read
            // during init.
            Action.RefreshPermissions -> mutableState.update {
                it.copy(
                    hasReadPermission = healthConnect.hasReadPermissionWeight(),
                    hasWritePermission = healthConnect.hasWritePermissionWeight(),
                )
            }
            is Action.ToggleReadWeights -> {
                launch {
                    // optimisticData is the current meFields with only the read flag changed. It
                    // is null while the profile has not loaded, so the save then runs without an
                    // optimistic value. Each emitted Result goes into saveReadEnabledLoadingState.
                    repository.saveSettings(
                        settings = SettingsInput(healthConnectReadEnabled = Optional.present(action.enabled)),
                        optimisticData = state.value.meFields?.let { meFields ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    meFields.id,
                                    meFields.copy(healthConnectReadEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect {
                        mutableState.update { s -> s.copy(saveReadEnabledLoadingState = it) }
                    }
                }
                // When enabling, this requests read permission; when disabling, the next launch
                // refreshes weights instead. The three launches have no order relative to each
                // other.
                launch {
                    if (action.enabled) healthConnect.requestReadPermissions()
                }
                launch {
                    if (!action.enabled) healthServiceManager.refreshWeights()
                }
            }
            is Action.ToggleWriteWeights -> {
                launch {
                    repository.saveSettings(
                        settings = SettingsInput(healthConnectWriteEnabled = Optional.present(action.enabled)),
                        optimisticData = state.value.meFields?.let { meFields ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    "Me",
                                    meFields.id,
                                    meFields.copy(healthConnectWriteEnabled = action.enabled)
                                )
                            )
                        }
                    ).collect {
                        mutableState.update { s -> s.copy(saveWriteEnabledLoadingState = it) }
                    }
                }
                // Requests write permission only when enabling and only if it is not already
                // granted.
                launch {
                    val hasWritePermissions = healthConnect.hasWritePermissionWeight()
                    if (action.enabled && !hasWritePermissions) healthConnect.requestWritePermissions()
                }
                // On enable, stores the key returned by getUploadAnchorKey in settings. On
                // disable, nothing is written.
                launch {
                    if (action.enabled) {
                        settings.saveUploadAnchorKey(healthConnect.getUploadAnchorKey())
                    }
                }
            }
            Action.Sync -> {
                // isSyncing is set before syncAll starts, but syncResult is written only after
                // await returns normally. If await throws, the dispatch Job fails and syncResult
                // keeps its previous value.
                mutableState.update { it.copy(isSyncing = true) }
                val result = healthServiceManager.syncAll()
                    // Clears the syncing flag whether the sync succeeded or failed
                    .also { result -> result.invokeOnCompletion { mutableState.update { it.copy(isSyncing = false) } } }
                    .await()
                mutableState.update { it.copy(syncResult = result) }
            }
        }
    }

    data class State(
        val loadingState: Result<*> = Result.Idle,
        val meFields: MeFields? = null,
        val availabilityStatus: Int? = null,
        val hasReadPermission: Boolean = false,
        val hasWritePermission: Boolean = false,
        val saveReadEnabledLoadingState: Result<*> = Result.Idle,
        val saveWriteEnabledLoadingState: Result<*> = Result.Idle,
        val isSyncing: Boolean = false,
        val syncResult: Pair<Int, Int>? = null,
    ) {
        /**
         * Computed each time a State is constructed, so copy recomputes it. A missing profile or a
         * null flag counts as false.
         */
        val meReadAllowed = meFields?.healthConnectReadEnabled ?: false
        val meWriteAllowed = meFields?.healthConnectWriteEnabled ?: false
    }

    /**
     * Inputs to dispatch; the toggle actions carry the desired new value rather than flipping the
     * current one.
     */
    sealed class Action {
        data object RefreshPermissions : Action()
        data object SetupHealthConnect : Action()
        data object Sync : Action()
        data class ToggleReadWeights(val enabled: Boolean) : Action()
        data class ToggleWriteWeights(val enabled: Boolean) : Action()
    }
}
