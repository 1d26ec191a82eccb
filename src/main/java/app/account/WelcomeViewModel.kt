/*
 * Loads the signed-in user's profile for the welcome screen, then either goes to Home or lets the
 * screen stop waiting. Each dispatched Load runs in viewModelScope; loadMe reads the logged-in
 * flag once, then either fetches the profile from the network or pauses briefly before clearing
 * waitForServer. A fetched profile with finished onboarding saves that flag in preferences and
 * navigates to Home. Any other profile, or a string-message result, clears waitForServer instead.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import com.apollographql.cache.normalized.FetchPolicy
import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.onStringValue
import app.core.onValue
import app.graphql.FetchMeQuery
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import app.sync.UserPreferences
import logging.Log2
import androidx.navigation.navOptions

class WelcomeViewModel(
  private val repository: DataRepository,
  private val preferences: UserPreferences,
  private val appViewModel: UnitMassViewModel
) : BaseViewModel() {
  sealed class WelcomeAction {
    data object Load : WelcomeAction()
  }

  /**
   * State classes for this viewModel.
   */
  data class WelcomeState(
    val me: MeFields? = null,
    val waitForServer: Boolean = true,
    val meLoadingState: Result<*>? = null,
  )

  private val stateFlow = MutableStateFlow(WelcomeState())
  val state = stateFlow.asStateFlow()

  fun dispatch(action: WelcomeAction) = viewModelScope.launch {
    when (action) {
      WelcomeAction.Load -> {
        loadMe()
      }
    }
  }

  // loadJob is kept by BaseViewModel; only one load runs at a time.
  private fun CoroutineScope.loadMe() {
    // A repeat Load returns here while loadJob is non-null, so dispatching twice never starts a
    // second fetch.
    if (loadJob != null) return
    loadJob = launch {
      // first() takes only the current login value, so a later login change does not restart this
      // load.
      val loggedIn = repository.getLoggedInFlow().first()
      if (loggedIn) {
        launch { fetchMe() }
      } else {
        launch { reloadDelay() }
      }
    }
  }

  private suspend fun CoroutineScope.reloadDelay() {
    delay(420)
    stateFlow.update { it.copy(waitForServer = false) }
  }

  private suspend fun CoroutineScope.fetchMe() {
    val meFlow = repository.getProfileSettings(FetchPolicy.NetworkOnly)
      .onValue { data: FetchMeQuery.Data ->
        val me = data.me?.meFields
        stateFlow.update {
          it.copy(me = me)
        }
        if (me?.hasFinishedOnboarding == true) {
          preferences.setHasFinishedOnboarding(true)
          appViewModel.navigateTo(
            Screen.Home(shouldRequestNotificationPermission = true),
            navOptions {
              // Inclusive pops Welcome itself, so going back from Home does not return here.
              this.popUpTo(Screen.Welcome) { this.inclusive = true }
            }
          )
        } else {
          stateFlow.update { it.copy(waitForServer = false) }
        }
      }.onStringValue { message ->
        stateFlow.update { it.copy(waitForServer = false) }
        Log2.d("WelcomeViewModel") { "Error fetching me: $message" }
      }

    // Collecting runs the query; each emitted result replaces meLoadingState.
    meFlow.collect { result ->
      stateFlow.update { it.copy(meLoadingState = result) }
    }
  }
}
