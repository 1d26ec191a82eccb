/*
 * Holds the main screen's UI state in one StateFlow and changes it only through dispatched
 * actions. A Load action starts four concurrent coroutines once: one marks onboarding finished
 * locally and on the backend, and three collect repository flows for notifications, the cached
 * profile and chats. Each of those three writes its counts or profile fields and its latest Result
 * into State. Tab and scroll actions rewrite State directly, and the scroll-to-top flag, once set
 * by a repeated tab selection or an explicit request, stays set until ScrollToTopConsume clears
 * it.
 */
package app.account

import api.graphql.SettingsInput
import app.core.Result
import app.graphql.fragment.MeFields
import app.core.onValue
import app.sync.DataRepository
import com.apollographql.cache.normalized.FetchPolicy
import app.sync.UserPreferences
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import app.account.Screen2 as Tab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: DataRepository,
    private val preferences: UserPreferences,
    initialTab: Tab
) : BaseViewModel() {

    /**
     * Immutable snapshot; each loader changes it through copy inside mutableState.update, which
     * retries on contention, so concurrent writers replace only their own fields without losing
     * each other's.
     */
    data class State(
        val tab: Tab = Tab.Home,

        val buddiesEnabled: Boolean? = null,

        val unseenNotificationsCount: Int = 0,
        val notificationsLoadingState: Result<*> = Result.IdleState,

        val unreadChatsCount: Int = 0,
        val chatsLoadingState: Result<*> = Result.IdleState,

        val meLoadingState: Result<*> = Result.IdleState,
        val lessonsCanUnlockNextDay: Boolean = false,

        val shouldScrollToTop: Boolean = false,

        /** The profile of the signed-in user, for the services it has connected. */
        val profile: MeFields? = null,
    )

    sealed class Action {
        data class SwitchTab(val tab: Tab) : Action()
        data object Load : Action()
        data object ScrollToTop : Action()
        data object ScrollToTopConsume : Action()
    }

    /**
     * Starts on the tab given to the constructor rather than the default Home.
     */
    private val mutableState = MutableStateFlow(State(tab = initialTab))

    val state = mutableState.asStateFlow()

    /**
     * Each action runs in its own coroutine on viewModelScope, so dispatch returns a Job at once
     * and Load's collectors keep running while their flows emit and the scope is alive.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // loading is started only once
                if (job != null) return@launch
                // Assigning job here is what makes any later Load return early; the four children
                // below run side by side under it.
                job = launch {
                    launch {
                        // Only the flag's current value is read; when it is already true, neither
                        // the local write nor the backend update happens again.
                        if (preferences.hasFinishedOnboardingFlow.first()) return@launch
                        preferences.setHasFinishedOnboarding(true)

                        // mirror the flag on the backend
                        repository.updateSettings(SettingsInput(hasRespondedToBobRequest = Optional.present(true)))
                            .collect()
                    }

                    launch {
                        repository.fetchNotifications(true, 1)
                            .onValue { data ->
                                mutableState.update {
                                    // The onValue block takes pageInfo.count as the badge number,
                                    // while collect below stores every emitted Result as the
                                    // loading state.
                                    val unseen = data.notifications.pageInfo.count
                                    it.copy(unseenNotificationsCount = unseen)
                                }
                            }
                            .collect { result ->
                                mutableState.update { it.copy(notificationsLoadingState = result) }
                            }
                    }

                    launch {
                        // CacheOnly reads Apollo's normalized cache without a network request, so
                        // this shows whatever profile was stored earlier.
                        repository.getProfileSettings(FetchPolicy.CacheOnly)
                            .onValue { data ->
                                mutableState.update {
                                    val buddiesEnabled = data.me?.meFields?.buddiesEnabled
                                    // A missing me leaves buddiesEnabled null and profile null,
                                    // while the unlock flag falls back to false.
                                    val lessonsCanUnlockNextDay = data.me?.meFields?.lessonsCanUnlockNextDay ?: false
                                    it.copy(buddiesEnabled = buddiesEnabled, lessonsCanUnlockNextDay = lessonsCanUnlockNextDay, profile = data.me?.meFields)
                                }
                            }
                            .collect { result ->
                                mutableState.update { it.copy(meLoadingState = result) }
                            }
                    }

                    launch {
                        repository.fetchChats(true, 1)
                            .onValue { data ->
                                mutableState.update {
                                    val unreadChats = data.chats.pageInfo.count
                                    it.copy(unreadChatsCount = unreadChats)
                                }
                            }
                            .collect { result ->
                                mutableState.update { it.copy(chatsLoadingState = result) }
                            }
                    }
                }
            }

            is Action.SwitchTab -> {
                mutableState.update {
                    // Example: while on Home, SwitchTab(Home) only sets shouldScrollToTop; any
                    // other tab switches and leaves the flag as it was.
                    if (it.tab == action.tab) {
                        it.copy(shouldScrollToTop = true)
                    } else {
                        it.copy(tab = action.tab)
                    }
                }
            }

            is Action.ScrollToTopConsume -> {
                // Clearing the flag lets the next repeated tab selection or ScrollToTop set it
                // again and be noticed.
                mutableState.update { it.copy(shouldScrollToTop = false) }
            }

            Action.ScrollToTop -> {
                mutableState.update { it.copy(shouldScrollToTop = true) }
            }
        }
    }
}
