/*
 * Redeems a magic-link code when the UI sends Load, and exposes the result as observable state.
 * handleAction launches work in viewModelScope. For SIGN_IN it collects the repository flow and
 * copies each value into State, while the onValue block logs analytics and navigates home.
 */
package app.account

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.core.onValue
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.MagicLinkAction

class SignInViewModel(
    val code: String,
    val action: MagicLinkAction,
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    /**
     * Single writable holder of the screen state. Only handleAction updates it, and other code
     * reads it through state.
     */
    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Returns the outer Job. The load runs as its child coroutine, so this Job completes only
     * after the child finishes.
     */
    fun handleAction(action: Action): Job {
        return viewModelScope.launch {
            when (action) {
                Action.Load -> {
                    // Guards against duplicate loads: while activeJob is set, another Load starts
                    // nothing.
                    if (activeJob != null) return@launch
                    activeJob = launch {
                        when (this@SignInViewModel.action) {
                            MagicLinkAction.SIGN_IN -> launch {
                                repository.redeemCode(code).onValue { response ->
                                    analytics.track(AnalyticsEvent.MAGIC_LINK_SIGN_IN)
                                    appViewModel.navigateTo(
                                        screen = Screen.Home(shouldRequestNotificationPermission = true),
                                        navOptions = navOptions {
                                            // Removes Welcome and every destination above it from
                                            // the back stack, so going back from Home does not
                                            // return to sign-in.
                                            popUpTo(Screen.Welcome) {
                                                inclusive = true
                                            }
                                        }
                                    )
                                }.collect {
                                    // Each Result the flow emits replaces the loading state, so
                                    // observers follow the redeem request as it progresses.
                                    mutableState.update { currentState ->
                                        currentState.copy(signInWithMagicLinkLoadingState = it)
                                    }
                                }
                            }

                            MagicLinkAction.CONNECT -> {

                            }
                        }
                    }
                }
            }
        }
    }

    sealed class Action {
        data object Load : Action()
    }

    /**
     * Defaults to IdleState, so observers see an idle value before any Load runs.
     */
    data class State(
        val signInWithMagicLinkLoadingState: app.core.Result<*> = app.core.Result.IdleState,
    )
}
