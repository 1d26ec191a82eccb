/*
 * Turns Load, Connect and Disconnect actions into coroutines on viewModelScope and merges their
 * results into one immutable State exposed as a StateFlow. Load fetches the current user and their
 * providers. Connect requests an auth code and opens a connect URL built from the configured base
 * URL. Disconnect drops the WITHINGS provider locally after the server call reports a value, then
 * refreshes settings. Each repository flow's emissions go into their own loading-state field, so
 * the three operations report progress independently.
 */
package app.account

import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.ProviderType
import app.core.Result
import app.core.onValue
import app.graphql.fragment.MeFields
import app.graphql.fragment.ProviderInfo
import app.sync.AppConfig
import app.sync.DataRepository
import com.apollographql.cache.normalized.FetchPolicy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CrossPlatformUtils

class ConnectViewModel(
    private val repository: DataRepository,
    private val crossPlatformUtils: CrossPlatformUtils,
    private val configuration: AppConfig,
    private val analytics: Analytics
) : BaseViewModel() {
    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Each branch starts a child coroutine, so the returned Job completes only after that branch's
     * repository flow finishes.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Connect -> {
                analytics.track(AnalyticsEvent.ConnectTapped)
                launch {
                    repository.createAuthCode(usage = "connect")
                        .onValue {
                            // The path is appended to baseUrl with no separator, so baseUrl needs
                            // a trailing slash to form a valid path.
                            crossPlatformUtils.openUrl("${configuration.baseUrl}auth/withings/connect?code=${it.createAuthCode}")
                        }
                        .collect { state ->
                            mutableState.update { it.copy(createAuthCodeLoadingState = state) }
                        }
                }
                Unit
            }
            Action.Load -> {
                // Loading is started only once per view model
                if (loadJob != null) {
                    return@launch
                }

                // The job is stored before the fetch runs, so any later Load returns early,
                // whether the first fetch is still in flight or has already failed.
                loadJob = launch {
                    repository.fetchMe()
                        .onValue { data ->
                            val me = data.me ?: return@onValue

                            mutableState.update {
                                it.copy(
                                    me = me.meFields,
                                    providers = me.providers.map { it.userProviderFields }
                                )
                            }
                        }
                        .collect { state ->
                            mutableState.update { it.copy(loadingState = state) }
                        }
                }
                Unit
            }
            Action.Disconnect -> {
                analytics.track(AnalyticsEvent.DisconnectTapped)
                launch {
                    repository.disconnectWithings()
                        .onValue {
                            mutableState.update {
                                // Only WITHINGS entries are removed, so withingsProvider becomes
                                // null in the new state and other providers stay.
                                it.copy(providers = it.providers.filterNot { it.provider == ProviderType.WITHINGS })
                            }

                            // The settings flow is collected with NetworkFirst in its own
                            // coroutine, so settings are refetched without holding up the
                            // disconnect state updates.
                            launch { repository.observeSettingsFlow(fetchPolicy = FetchPolicy.NetworkFirst).collect() }
                        }
                        .collect { state ->
                            mutableState.update { it.copy(disconnectingLoadingState = state) }
                        }
                }
                Unit
            }
        }
    }

    data class State(
        val me: MeFields? = null,
        val providers: List<ProviderInfo> = emptyList(),
        val loadingState: Result<out Any?> = Result.IdleState,
        val createAuthCodeLoadingState: Result<out Any?> = Result.IdleState,
        val disconnectingLoadingState: Result<out Any?> = Result.IdleState,
    ) {
        /**
         * Computed in the constructor from providers, so every copy() recomputes it from the new
         * list.
         */
        val withingsProvider: ProviderInfo? = providers.firstOrNull { it.provider == ProviderType.WITHINGS }
    }

    sealed class Action {
        data object Load : Action()
        data object Connect : Action()
        data object Disconnect : Action()
    }
}
