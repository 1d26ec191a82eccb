/*
 * Loads the signed-in user's data and turns it into a plan, a weight unit and a back-on-track
 * flag, and routes edit-plan choices to navigation. Load starts one long-lived collector over
 * repository.fetchMe() and stores it in currentJob, so later Load dispatches return early. Each
 * emitted result is written to State, and a success also derives the plan, unit and flag. Open
 * maps an EditPlanAction to a Screen and hands it to the shared UnitMassViewModel.
 */
package editplan

import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.account.Screen
import app.account.UnitMassViewModel
import app.core.Result
import app.core.convertTo
import app.core.defaultWeightUnit
import app.core.parseWeightUnit
import app.core.weightOf
import app.graphql.FetchMeQuery
import app.mapping.toDomainRecord
import app.model.Plan
import app.plan.WeekHelper
import app.sync.DataRepository
import app.weight.WeightUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import paging.today

class PlanEditorViewModel(
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    /**
     * The defaults describe the screen before any fetch: idle loading, default unit, no plan, and
     * the flag false.
     */
    data class State(
        val meLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
        val unitMass: WeightUnit = WeightUnit.defaultWeightUnit(),
        val plan: Plan? = null,
        val canGetMeBackOnTrack: Boolean = false,
    )

    private val mutableState = MutableStateFlow(State())
    val uiState = mutableState.asStateFlow()

    sealed class Action {
        data object Load : Action()
        data class Open(val editPlan: EditPlanAction) : Action()
    }

    /**
     * Each dispatch runs in its own coroutine in viewModelScope, so the call returns at once with
     * that Job.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // Only one observer of the dashboard is kept alive
                if (currentJob != null) return@launch
                currentJob = (launch {
                    repository.fetchMe()
                        .collect { resource ->
                            mutableState.update { it.copy(meLoadingState = resource) }
                            if (resource is Result.SuccessState) {
                                val today = LocalDate.today()
                                val data = resource.data
                                val me = data.me
                                val plan = me.toDomainRecord()
                                // With no me or meFields, plan, unit and flag keep their earlier
                                // values, even though plan was already computed.
                                val user = me?.meFields ?: return@collect
                                // A missing unit, or one that parses to null, falls back to the
                                // default unit.
                                val unitMass: WeightUnit = user.unitWeight?.parseWeightUnit()
                                    ?: WeightUnit.defaultWeightUnit()
                                val latestRecord = user.latestRecord
                                // The latest weight is converted to the user's unit so it is
                                // compared with the target in the same unit.
                                val actual = latestRecord?.weight?.weightOf()
                                    ?.convertTo(unitMass)
                                // The target is the plan's weight for today, and null when there
                                // is no plan.
                                val targetWeight = plan?.weightOn(today)
                                mutableState.update {
                                    it.copy(
                                        unitMass = unitMass,
                                        plan = plan,
                                        canGetMeBackOnTrack = !WeekHelper.isSameRoundedWeight(actual, targetWeight, unitMass)
                                    )
                                }
                            }
                        }
                })
            }

            is Action.Open -> {
                val screen = when (action.editPlan) {
                    EditPlanAction.ResetTargetLine -> Screen.EditPlanResetTargetLine
                    EditPlanAction.Pause -> Screen.EditPlanPause
                    EditPlanAction.ChangePace -> Screen.EditPlanChangePace
                    EditPlanAction.CreateNewPlan -> Screen.EditPlanCreateNew
                }
                appViewModel.navigateTo(screen)
            }
        }
    }
}
