/*
 * Drives a sign-in screen. Each dispatched ProviderAction starts work in the view model scope that
 * either runs a provider sign-in or sets a flag in the shared State. For Apple and Google, a
 * random UUID nonce goes to the platform sign-in flow. transformLatest replaces a successful
 * platform result with the repository's verification flow, which gets the same nonce. The
 * resulting Result stream passes through onValue, which tracks success and navigates home, and
 * through onStringValue, which may reveal all providers. Every value that reaches collect is
 * stored in that provider's loading slot, which the UI reads through stateFlow.
 */
package app.account

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.core.onStringValue
import app.core.onValue
import app.core.Result
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.AuthMode
import paging.CrossPlatformUtils

class SignInViewModel2(
    private val repository: DataRepository,
    private val crossPlatformUtils: CrossPlatformUtils,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    /**
     * Compared by exact equality with the string given to onStringValue, so any difference in
     * wording leaves showAllProviders unchanged.
     */
    val alreadyRegisteredMessage = "Already registered with another provider"
    /**
     * update does an atomic read-copy-write, so the Apple and Google collectors and
     * ShowAllProviders can write different fields without losing each other's changes.
     */
    private val _state = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = _state.asStateFlow()
    /**
     * The returned Job is the outer launch, and provider branches run as its child, so cancelling
     * it also stops that collection. Dispatching the same action twice starts a second collector
     * that writes to the same loading slot.
     */
    fun dispatch(action: ProviderAction): Job = viewModelScope.launch {
        when (action) {
            ProviderAction.SignInWithApple -> {
                // A fresh nonce for each attempt; the same value goes to the platform flow and to
                // verifyIdToken.
                var idToken = java.util.UUID.randomUUID().toString()
                analytics.track(AnalyticsEvent.SignInStarted(provider = AnalyticsEvent.Provider.APPLE))
                launch {
                    crossPlatformUtils.signInWithAppleFlow(nonce = idToken, mode = AuthMode.SIGN_IN)
                        .transformLatest {
                            // Non-success states are re-emitted, with errors wrapped in a new
                            // ErrorState, so downstream sees one Result stream whether or not
                            // verification ran.
                            when (it) {
                                is Result.SuccessState -> emitAll(
                                    repository.verifyIdToken(
                                        idToken = it.data.idToken,
                                        nonce = idToken,
                                        isSignIn = false
                                    )
                                )

                                is Result.ErrorState -> emit(Result.ErrorState(it.error))
                                Result.IdleState -> emit(Result.IdleState)
                                Result.LoadingState -> emit(Result.LoadingState)
                            }
                        }.let { flow ->
                            flow.onValue {
                                analytics.track(AnalyticsEvent.SignInSucceeded(provider = AnalyticsEvent.Provider.APPLE))
                                // popUpTo Welcome with inclusive removes Welcome and everything
                                // above it from the back stack, so Back from Home does not return
                                // here.
                                appViewModel.navigateTo(
                                    Screen.Home(
                                        shouldRequestNotificationPermission = true,
                                    ),
                                    navOptions { popUpTo(Screen.Welcome) { inclusive = true } }
                                )
                            }
                        }.let { flow ->
                            flow.onStringValue {
                                // Only a match sets the flag; nothing in this class sets
                                // showAllProviders back to false.
                                if (it == alreadyRegisteredMessage) {
                                    _state.update { state ->
                                        state.copy(
                                            showAllProviders = true,
                                        )
                                    }
                                }
                            }
                        }.collect { loadingState ->
                            _state.update { state -> state.copy(signInWithAppleLoadingState = loadingState) }
                        }
                }
            }

            // Same pipeline as the Apple branch, except that it verifies through
            // repository.signInWithGoogle and writes signInWithGoogleLoadingState.
            ProviderAction.SignInWithGoogle -> {
                var idToken = java.util.UUID.randomUUID().toString()
                analytics.track(AnalyticsEvent.SignInStarted(provider = AnalyticsEvent.Provider.GOOGLE))
                launch {
                    crossPlatformUtils.signInWithGoogleFlow(
                        nonce = idToken,
                        mode = AuthMode.SIGN_IN
                    ).transformLatest {
                        when (it) {
                            is Result.SuccessState -> emitAll(
                                repository.signInWithGoogle(
                                    idToken = it.data.idToken,
                                    nonce = idToken,
                                    isSignIn = false
                                )
                            )

                            is Result.ErrorState -> emit(Result.ErrorState(it.error))
                            Result.IdleState -> emit(Result.IdleState)
                            Result.LoadingState -> emit(Result.LoadingState)
                        }
                    }.let { flow ->
                        flow.onValue {
                            analytics.track(AnalyticsEvent.SignInSucceeded(provider = AnalyticsEvent.Provider.GOOGLE))
                            appViewModel.navigateTo(
                                Screen.Home(
                                    shouldRequestNotificationPermission = true,
                                ),
                                navOptions { popUpTo(Screen.Welcome) { inclusive = true } }
                            )
                        }
                    }.let { flow ->
                        flow.onStringValue {
                            if (it == alreadyRegisteredMessage) {
                                _state.update { state ->
                                    state.copy(
                                        showAllProviders = true,
                                    )
                                }
                            }
                        }
                    }.collect { loadingState ->
                        _state.update { state -> state.copy(signInWithGoogleLoadingState = loadingState) }
                    }
                }
            }

            // No coroutine work is needed here, and repeating the action leaves the state
            // unchanged.
            ProviderAction.ShowAllProviders -> {
                _state.update { state ->
                    state.copy(
                        showAllProviders = true
                    )
                }
            }
        }
    }

    /**
     * The loading states are internal; callers outside the module see them only through isLoading
     * and showAllProviders.
     */
    data class State(
        internal val signInWithGoogleLoadingState: Result<*> = Result.IdleState,
        internal val signInWithAppleLoadingState: Result<*> = Result.IdleState,
        val showAllProviders: Boolean = false,
    ) {
        /**
         * Evaluated each time a State is built, including every copy. It counts success as
         * loading, so the screen stays busy while navigation happens. For example, Google Idle and
         * Apple Success gives true, while errors on both give false.
         */
        val isLoading =
            signInWithGoogleLoadingState.isLoading || signInWithAppleLoadingState.isLoading ||
                    signInWithGoogleLoadingState.isSuccess || signInWithAppleLoadingState.isSuccess
    }

    /**
     * dispatch's when covers all three actions without an else branch, so adding a subclass
     * requires adding a branch there.
     */
    sealed class ProviderAction {
        data object SignInWithGoogle : ProviderAction()
        data object SignInWithApple : ProviderAction()
        data object ShowAllProviders : ProviderAction()
    }

}
