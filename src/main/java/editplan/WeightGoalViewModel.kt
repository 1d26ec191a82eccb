/*
 * Drives a screen for editing a weight goal, where each action sent to dispatch runs as a
 * coroutine that reads and updates one State flow. Load fetches the user's profile, works out
 * current and target weights in the user's mass unit, and pushes them into paceViewModel and the
 * target text field. SetWeights either raises a BMI alert or hands both weights to paceViewModel.
 * Save persists paceViewModel's summary and navigates only after a value arrives. The BMI check
 * reads the height that loading stores, so Load is expected to run first.
 */
package editplan

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.selectAll
import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.account.Screen
import app.account.UnitMassViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import app.core.Result
import app.core.defaultWeightUnit
import app.core.onValue
import app.core.parseWeightUnit
import app.core.weightOf
import app.core.measureOf
import app.core.convertTo
import app.core.Height
import app.graphql.FetchMeQuery
import app.mapping.toDomainRecord
import app.plan.GoalWeightValidator
import app.screens.WeightPlanViewModel
import app.sync.DataRepository
import app.ui.extractDigits
import app.units.Weight
import app.units.WeightUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import paging.DurationFormatter
import paging.weeksOfDuration

class WeightGoalViewModel(
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
    private val analytics: Analytics,
    private val locale: DurationFormatter,
    val paceViewModel: WeightPlanViewModel,
) : BaseViewModel(), KoinComponent {

    /**
     * Each update produces a new snapshot, except targetWeightTextFieldState, which is edited in
     * place: every copy shares the same field, and text edits do not emit a new State.
     */
    data class State(
        val currentWeight: Weight? = null,
        val currentHeight: Height? = null,
        val unitMass: WeightUnit = WeightUnit.defaultWeightUnit(),
        val editingWeight: WeightFieldSelection? = null,
        val showBmiAlert: Boolean = false,
        val targetWeightTextFieldState: TextFieldState = TextFieldState(),
        val meLoadingState: Result<*> = Result.IdleState,
        val savePlanLoadingState: Result<*> = Result.IdleState,
    )

    sealed class Action {
        data object Load : Action()
        data class EditWeight(val editingWeight: WeightFieldSelection?) : Action()
        data class SetWeights(val currentWeight: Weight, val targetWeight: Weight) : Action()
        data object CancelBmiAlert : Action()
        data class ConfirmBmiAlert(val weight: Weight) : Action()
        data object Save : Action()
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Each call starts its own coroutine on viewModelScope, so a slow Save or Load does not block
     * later actions, and several actions may run at once against the same state.
     */
    fun dispatch(action: Action) = viewModelScope.launch { onAction(action) }

    private suspend fun CoroutineScope.onAction(action: Action) {
        when (action) {
            Action.Load -> {
                // Once loadJob is set, any further Load returns at once instead of fetching again;
                // the job runs as a child of this dispatch coroutine.
                if (loadJob != null) return
                loadJob = launch { loadPlan() }
            }

            is Action.EditWeight -> _state.update { it.copy(editingWeight = action.editingWeight) }
            is Action.SetWeights -> {
                // A positive result asks the user to confirm the goal weight first
                val needsBmiAlert = GoalWeightValidator.isValidGoal(
                    targetWeight = action.targetWeight,
                    height = _state.value.currentHeight
                )
                // This branch leaves editingWeight and the pace model untouched, so the editor
                // stays open while the alert is shown.
                if (needsBmiAlert) {
                    _state.update { it.copy(showBmiAlert = true) }
                } else {
                    // From is set before To, the same order applyMe uses; the editor closes only
                    // after both are in place.
                    paceViewModel.setTargetWeightFrom(action.currentWeight)
                    paceViewModel.setTargetWeightTo(action.targetWeight)
                    _state.update { it.copy(editingWeight = null) }
                }
            }

            is Action.CancelBmiAlert -> _state.update { it.copy(showBmiAlert = false) }
            is Action.ConfirmBmiAlert -> {
                // The separator is read at confirm time, so the field text follows the current
                // locale setting.
                val decimalSeparator = locale.decimalSeparator.value
                // Replaces the whole field with the confirmed weight and selects it, so the next
                // keystroke overwrites it; the pace model is not updated here.
                _state.value.targetWeightTextFieldState.edit {
                    replace(0, length, action.weight.extractDigits(decimalSeparator))
                    this.selectAll()
                }
                _state.update { it.copy(showBmiAlert = false) }
            }

            Action.Save -> {
                val summary = paceViewModel.state.value.summary
                // saved turns true only when the onValue callback runs; every result, whatever its
                // kind, still goes into savePlanLoadingState.
                var saved = false
                repository.savePlan(summary).onValue { saved = true }.collect { result ->
                    _state.update { it.copy(savePlanLoadingState = result) }
                }
                // collect returns only when the flow completes, so tracking and navigation wait
                // for the whole save, and both are skipped if no value came through.
                if (!saved) return
                analytics.track(
                    AnalyticsEvent.PlanSaved(summary.totalDuration.weeksOfDuration().toInt())
                )
                appViewModel.navigateWithFlag(Screen.EditPlanMenu, true)
            }
        }
    }

    private suspend fun loadPlan() {
        // Every response goes into meLoadingState, while applyMe runs only from the onValue
        // callback.
        repository.fetchMe().onValue { data ->
            applyMe(data.me)
        }.collect { response ->
            _state.update { it.copy(meLoadingState = response) }
        }
    }

    private fun applyMe(me: FetchMeQuery.Me?) {
        val plan = me.toDomainRecord()
        // A null profile or missing meFields returns here, before the pace model, the field or
        // State are changed.
        val meFields = me?.meFields ?: return
        val userUnitMass = meFields.unitWeight?.let { parseWeightUnit(it) }
            ?: WeightUnit.defaultWeightUnit()
        val latestRecord = meFields.latestRecord
        // Current weight comes from the latest record converted to the user's unit, else the start
        // weight, else weightOf(100) converted to that unit.
        val currentWeight = latestRecord?.weight?.let { weightOf(it) }?.convertTo(
            userUnitMass
        )
            ?: meFields.startWeight?.let { weightOf(it) }
            ?: weightOf(100).convertTo(userUnitMass)
        val userCurrentHeight = meFields.height?.let { it.measureOf() }
        // Without a plan goal the target defaults to 75.0; the field shows it in the user's unit.
        val targetWeight = (plan?.goalWeight ?: weightOf(75.0)).convertTo(userUnitMass)
        // The pace model receives its inputs before State is updated, so currentWeight appears in
        // state only after these values are set.
        paceViewModel.setTargetWeightFrom(currentWeight)
        paceViewModel.setTargetWeightTo(targetWeight)
        paceViewModel.setBodyFatPercentage(meFields.bodyFatPercentage)
        paceViewModel.setSex(meFields.sex)
        paceViewModel.setUnitMass(userUnitMass)
        // Rewrites the target field in place; unlike ConfirmBmiAlert, this edit leaves the
        // selection alone.
        _state.value.targetWeightTextFieldState.edit {
            val decimalSeparator = locale.decimalSeparator.value
            replace(0, length, targetWeight.extractDigits(decimalSeparator))
        }
        _state.update {
            it.copy(
                currentWeight = currentWeight,
                currentHeight = userCurrentHeight,
                unitMass = userUnitMass,
            )
        }
    }
}
