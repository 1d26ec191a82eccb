/*
 * Turns setup-screen actions into saved settings: unit, phase and target-weight choices go to the
 * preferences repository, while reminder and setup-completion changes go to the user repository as
 * update requests whose result flows are collected to run them. handleAction is the only public
 * entry point, and each branch launches its own coroutine in viewModelScope, so the saves are not
 * ordered against each other. The private state flow holds screen state; an inner collector writes
 * Apple connection results into it, and collectConnectionState turns a sign-in result into
 * emissions for that collector.
 */
package app.account

import K4.X_2
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Result
import input.UpdateUserInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.graphql.ConnectWithAppleMutation
import repository.PreferencesRepository
import repository.UserRepository
import units.HeightUnit
import units.WeightUnit
import util.AppleSignInResult
import util.current
import util.today
import util.withTime

class ProfileSetupViewModel(
  private val repository: UserRepository,
  private val preferences: PreferencesRepository,
  private val analytics: AnalyticsTracker,
  private val navigator: Navigator,
) : ViewModel() {
  private val _state = MutableStateFlow(SetupState())

  fun handleAction(action: SetupAction) {
    // The when covers all five SetupAction subclasses; SaveRemindersTimeAction picks between two
    // user updates by its enabled flag.
    when (action) {
      is SetupAction.SavePhasesAction -> viewModelScope.launch { saveItemList(action) }
      is SetupAction.SaveRemindersTimeAction ->
        if (action.enabled) {
          viewModelScope.launch { startRemoteCall(action) }
        } else {
          viewModelScope.launch { stopRemoteCallOff() }
        }
      is SetupAction.SaveHeightUnitAction -> viewModelScope.launch { saveStatusRecord(action.unit) }
      is SetupAction.SaveWeightUnitAction -> viewModelScope.launch { saveSelectedItem(action) }
      is SetupAction.SaveTargetWeightAction -> viewModelScope.launch { saveCurrentItem(action) }
    }
  }

  private suspend fun saveSelectedItem(action: SetupAction.SaveWeightUnitAction) {
    preferences.saveWeightUnit(action.unit)
  }

  private suspend fun saveItemList(action: SetupAction.SavePhasesAction) {
    preferences.savePhases(action.phases)
  }

  private suspend fun requestDefaultConfig() {
    preferences.savePlanStartDate(LocalDate.today())
  }

  private suspend fun saveViewState(time: LocalTime) {
    preferences.saveRemindersTime(time)
  }

  private suspend fun startRemoteCall(action: SetupAction.SaveRemindersTimeAction) {
    // Today's date at the chosen reminder time, 07:00 when none was chosen
    val remindersAt = Clock.System.now()
      .toLocalDateTime(TimeZone.current())
      .withTime(action.time ?: LocalTime(7, 0))
      .toInstant(TimeZone.current())
    // collect() with no block consumes and discards every emission, suspending until the update
    // flow completes.
    repository.updateUser(
      UpdateUserInput(
        remindersTime = X_2.b(remindersAt),
        remindersEnabled = X_2.b(true),
      )
    ).collect()
  }

  private suspend fun stopRemoteCallOff() {
    // Only the enabled flag is sent, so any stored reminder time is left as it was on the user
    // record.
    repository.updateUser(UpdateUserInput(remindersEnabled = X_2.b(false))).collect()
  }

  private suspend fun stopRemoteCallOn() {
    // Sends a user update that carries only the setup-completed flag, set to true.
    repository.updateUser(UpdateUserInput(setupCompleted = X_2.b(true))).collect()
  }

  private suspend fun saveStatusRecord(unit: HeightUnit) {
    preferences.saveHeightUnit(unit)
  }

  private suspend fun saveCurrentItem(action: SetupAction.SaveTargetWeightAction) {
    // Only the second element of the pair, the unit, is saved here; the Double value is not
    // written to preferences.
    preferences.saveWeightUnit(action.targetWeight.second)
  }

  /**
   * Inner, so it can update the outer _state and call navigator while a connection flow is emitted
   * into it.
   */
  private inner class ConnectionStateCollector : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
      handleState(value)
    }

    private suspend fun handleState(state: Result<Unit>) {
      // Exact text match: any other error, or this text with different wording, is stored in state
      // unchanged.
      if (state is Result.Error && state.error == "Already connected with another user") {
        navigator.navigate(Destination.AccountAlreadyConnected)
        // State is reset to Idle 500 ms after navigating, and this error is never written into
        // state.
        delay(500)
        _state.update { it.copy(connectWithAppleLoadingState = Result.Idle) }
      } else {
        _state.update { it.copy(connectWithAppleLoadingState = state) }
      }
    }
  }

  private suspend fun collectConnectionState(
    state: Result<AppleSignInResult>,
    collector: FlowCollector<Result<Unit>>,
    deviceInfo: String,
  ) {
    when (state) {
      is Result.Success -> {
        // On success, every value from the repository's connection flow for the sign-in idToken is
        // forwarded to the collector.
        collector.emitAll(repository.connectWithApple(state.data.idToken, deviceInfo))
      }

      Result.Idle -> {
        collector.emit(Result.Idle)
      }

      Result.Loading -> {
        collector.emit(Result.Loading)
      }

      is Result.Error -> {
        // A fresh Error is built from the sign-in error, changing the result's type parameter from
        // AppleSignInResult to Unit.
        collector.emit(Result.Error(state.error))
      }
    }
  }

  private suspend fun sendAppleMessage(mutation: ConnectWithAppleMutation.Data) {
    analytics.log(AnalyticsEvent.AccountConnected(AnalyticsEvent.Provider.APPLE))
  }

  sealed class SetupAction {
    /**
     * First is the weight value, second its unit.
     */
    class SaveTargetWeightAction(val targetWeight: Pair<Double, WeightUnit>) : SetupAction()
    class SaveWeightUnitAction(val unit: WeightUnit) : SetupAction()
    class SaveHeightUnitAction(val unit: HeightUnit) : SetupAction()
    class SaveRemindersTimeAction(
      val enabled: Boolean,
      val time: LocalTime?,
    ) : SetupAction()

    /**
     * Carries a callback alongside the phase list; saveItemList saves only the phases.
     */
    class SavePhasesAction(
      val phases: List<String>,
      val onSuccess: () -> Unit,
    ) : SetupAction()
  }

  /**
   * Every field has a default, so SetupState() starts with false, nulls and no loading state.
   */
  data class SetupState(
    val isMembershipGiftEnabled: Boolean = false,
    val username: String? = null,
    val sex: Sex? = null,
    val age: Int? = null,
    val height: String? = null,
    val unitWeight: WeightUnit? = null,
    val targetWeightFrom: String? = null,
    val targetWeightTo: String? = null,
    val phases: List<String>? = null,
    val planStartDate: LocalDate? = null,
    val remindersTime: LocalTime? = null,
    val savePlanLoadingState: Result<Unit>? = null,
    val connectWithGoogleLoadingState: Result<Unit>? = null,
    val connectWithAppleLoadingState: Result<Unit>? = null,
    val isPrivate: Boolean? = null,
    val bodyFatPercentage: Double? = null,
  )
}
