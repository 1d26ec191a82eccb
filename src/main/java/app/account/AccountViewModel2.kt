/*
 * Holds account-screen state in one StateFlow and turns each dispatched action into coroutines
 * that call the repository or credential helpers, then fold every emitted Result into the matching
 * State field. Load fills the profile fields and loadingState from the profile settings flow.
 * resolveMe later reads that loadingState to build an optimistic response for the settings save,
 * so it only has data after a successful Load. Logout, Apple and Google connect, and the reminder
 * opt-out each track an analytics event first and write progress to their own loading-state field,
 * so the screen can show each operation separately. Logout also navigates to the welcome screen
 * once its flow reports success.
 */
package app.account

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import api.graphql.ProviderType
import api.graphql.SettingsInput
import analytics.Analytics
import analytics.AnalyticsEvent
import app.core.Result
import app.core.onValue
import app.graphql.FetchMeQuery
import app.graphql.SaveSettingsMutation
import app.graphql.fragment.MeFields
import app.graphql.fragment.ProviderInfo
import app.sync.DataRepository
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CredentialMode
import paging.CrossPlatformUtils
import java.util.UUID

class AccountViewModel2(
    private val repository: DataRepository,
    private val crossPlatformUtils: CrossPlatformUtils,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {

    data class State(
        val email: String? = null,
        val me: MeFields? = null,
        val providers: List<ProviderInfo> = emptyList(),
        val remindToLinkAccount: Boolean = false,
        val loadingState: Result<*> = Result.IdleState,
        val logoutLoadingState: Result<*> = Result.IdleState,
        val connectWithGoogleLoadingState: Result<*> = Result.IdleState,
        val connectWithAppleLoadingState: Result<*> = Result.IdleState,
        val saveRemindToLinkAccountLoadingState: Result<*> = Result.IdleState,
    ) {
        /**
         * True when every linked provider is WITHINGS, and also when the list is empty, because
         * all on an empty list returns true; for example, [WITHINGS] gives true and [WITHINGS,
         * GOOGLE] gives false.
         */
        val hasNoProviders = providers.all { it.provider == ProviderType.WITHINGS }
    }

    /**
     * Every write goes through update, so coroutines launched in parallel by dispatch each copy
     * the latest State and do not overwrite one another's fields.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()


    /**
     * Returns the profile only after Load has stored a SuccessState in loadingState, and the cast
     * assumes that success data is a FetchMeQuery.Data; idle, loading and error states all yield
     * null.
     */
    private fun resolveMe(): MeFields? {
        return state.value.loadingState.let {
            if (it is Result.SuccessState<*>) {
                (it.data as FetchMeQuery.Data).me?.meFields
            } else null
        }
    }

    sealed class Action {
        data object Load : Action()
        data object Logout : Action()
        data object SignUpWithApple : Action()
        data object SignUpWithGoogle : Action()
        data object StopRemindToLinkAccount : Action()

    }

    /**
     * Each action runs in a coroutine in viewModelScope, so its work is cancelled when the view
     * model is cleared; callers get the Job back and can wait on it or cancel it.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            // Load is ignored while loadJob is set, so a repeated dispatch does not start a second
            // collection of the profile flow.
            Action.Load -> if (loadJob == null)
                loadJob = launch {
                    // onValue copies the profile fields into state as each value arrives, and
                    // collect then records every emitted Result, including loading and error, in
                    // loadingState.
                    repository.getProfileSettings()
                        .onValue { d ->
                            d.me?.let {
                                mutableState.update { s ->
                                    s.copy(
                                        email = it.meFields.email,
                                        me = it.meFields,
                                        providers = it.providers.map { it.userProviderFields },
                                        remindToLinkAccount = it.meFields.remindToLinkAccount
                                    )
                                }
                            }
                        }
                        .collect { w ->
                            mutableState.update {
                                it.copy(
                                    loadingState = w
                                )
                            }
                        }
                }

            Action.Logout -> {
                analytics.track(AnalyticsEvent.Logout)
                launch {
                    repository.logout()
                        .collect { w ->
                            mutableState.update {
                                it.copy(
                                    logoutLoadingState = w
                                )
                            }
                            // Navigation happens only on the success emission; popUpTo with
                            // inclusive set removes Home itself from the back stack, so Back does
                            // not return to the signed-in screen.
                            if (w.isSuccess) {
                                appViewModel.navigateTo(Screen.Welcome, navOptions {
                                    popUpTo(Screen.Home()) {
                                        inclusive = true
                                    }
                                })
                            }
                        }
                }
            }

            Action.SignUpWithApple -> {
                analytics.track(AnalyticsEvent.AuthStarted(AnalyticsEvent.AuthProvider.APPLE))
                // A fresh random nonce for each attempt goes both to the credential request and to
                // the token exchange, so the returned ID token can be matched to this request.
                val nonce = UUID.randomUUID().toString()
                launch {
                    crossPlatformUtils.appleCredentials(nonce, CredentialMode.CONNECT)
                        .transformLatest {
                            when (it) {
                                is Result.ErrorState -> emit(Result.ErrorState(it.error))
                                Result.IdleState -> emit(Result.IdleState)
                                Result.LoadingState -> emit(Result.LoadingState)
                                is Result.SuccessState -> emitAll(
                                    repository.signInWithIdToken(
                                        it.data.idToken,
                                        nonce
                                    )
                                )
                            }
                        }
                        .onValue {
                            // onValue fires only for successful values, so completion is tracked
                            // after the token exchange succeeds, not when the credentials first
                            // arrive.
                            analytics.track(AnalyticsEvent.AuthCompleted(AnalyticsEvent.AuthProvider.APPLE))
                        }
                        .collect { w ->
                            mutableState.update {
                                it.copy(
                                    connectWithAppleLoadingState = w
                                )
                            }

                        }
                }
            }

            Action.SignUpWithGoogle -> {
                analytics.track(AnalyticsEvent.AuthStarted(AnalyticsEvent.AuthProvider.GOOGLE))
                val nonce = UUID.randomUUID().toString()
                launch {
                    // Same pipeline as the Apple branch, but it exchanges the token through
                    // signUpWithIdToken and reports progress in connectWithGoogleLoadingState.
                    crossPlatformUtils.googleCredentials(nonce, CredentialMode.CONNECT)
                        .transformLatest {
                            when (it) {
                                is Result.ErrorState -> emit(Result.ErrorState(it.error))
                                Result.IdleState -> emit(Result.IdleState)
                                Result.LoadingState -> emit(Result.LoadingState)
                                is Result.SuccessState -> emitAll(
                                    repository.signUpWithIdToken(
                                        it.data.idToken,
                                        nonce
                                    )
                                )
                            }
                        }
                        .onValue {
                            analytics.track(AnalyticsEvent.AuthCompleted(AnalyticsEvent.AuthProvider.GOOGLE))
                        }
                        .collect { w ->
                            mutableState.update {
                                it.copy(
                                    connectWithGoogleLoadingState = w
                                )
                            }
                        }
                }
            }

            Action.StopRemindToLinkAccount -> {
                analytics.track(AnalyticsEvent.StopRemindToLinkAccount)
                // The flag is cleared locally before the save starts, so the reminder disappears
                // at once even while the save is running or if it fails.
                mutableState.update {
                    it.copy(
                        remindToLinkAccount = false
                    )
                }
                launch {
                    val settings = SettingsInput(remindToLinkAccount = Optional.present(false))
                    // Null when the profile has not loaded successfully, and in that case no
                    // optimistic data is passed to saveSettings.
                    val meFields = resolveMe()
                    repository.saveSettings(
                        settings,
                         // Optimistic response built from the currently loaded profile
                         meFields?.let {
                             // Copies the loaded profile with remindToLinkAccount set to false and
                             // types it as Me with the same id, so it describes the same object
                             // that Load fetched.
                             SaveSettingsMutation.Data(
                                 SaveSettingsMutation.SaveSettings(
                                     __typename = "Me",
                                     id = it.id,
                                     meFields = it.copy(remindToLinkAccount = false)
                                 )
                             )
                         }
                    ).collect { w ->
                        mutableState.update {
                            it.copy(
                                saveRemindToLinkAccountLoadingState = w
                            )
                        }
                    }
                }
            }
        }
    }
}
