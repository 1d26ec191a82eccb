/*
 * Turns each result emitted by repository.fetchMe() into an immutable State snapshot that is
 * published through a StateFlow, and handles the screen's two actions. A Load action starts one
 * long-lived collection. Every emission first records the raw result in loadingState. A success
 * that carries profile fields then triggers a second update, which rebuilds units, weights,
 * height, dates, streak days and protein figures. Weights are always converted to the profile's
 * weight unit, but height is converted only when the profile gives a height unit.
 */
package profile

import androidx.lifecycle.viewModelScope
import api.graphql.Sex
import app.account.BaseViewModel
import app.account.Screen
import app.account.UnitMassViewModel
import app.core.Result
import app.core.convertTo
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.measureOf
import app.core.parseLengthUnit
import app.core.parseWeightUnit
import core.weightOf
import units.convertTo
import app.graphql.FetchMeQuery
import app.mapping.resolveUnit
import app.mapping.toDomainRecord
import app.model.Plan
import app.plan.WeekStreak
import app.plan.WeekHelper
import app.plan.WeightPlanner
import app.plan.WeightPlanDifference
import app.sync.DataRepository
import arrow.core.raise.nullable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import paging.RegressionMath as BmiCalculator
import paging.today
import paging.toLocalDateTimeDefault
import paging.plusDays
import paging.stepDays
import units.HeightUnit
import app.core.Height
import units.Weight
import units.WeightUnit
import java.util.UUID

/**
 * Holds the profile screen state and handles its actions. Profile values come from
 * repository.fetchMe() and are converted into the user's chosen units.
 */
class ProfileViewModel(
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    
    /**
     * Before any fetch, the state already holds week days built for the date at construction, so
     * the week row has entries while loading; a successful Load replaces them with its own seven
     * days.
     */
    private val _uiState = MutableStateFlow(value = State( weekStreaks = WeekHelper.buildWeekDays(LocalDate.today()) ))
    
    /**
     * Read-only view of _uiState; only this class writes new snapshots.
     */
    val uiState: StateFlow<State> = _uiState.asStateFlow()
    
    /**
     * Each change is made with copy(). Between the two updates of one emission, loadingState may
     * already be a success while the profile fields still hold the previous values.
     */
    data class State(
        
        val id: UUID? = null,
        val startWeight: Weight? = null,
        val avatarUrl: String? = null,
        val displayName: String? = null,
        val isPrivate: Boolean = false,
        val username: String? = null,
        val sex: Sex? = null,
        val age: Int? = null,
        val buddiesEnabled: Boolean? = null,
        val height: Height? = null,
        val unitHeight: HeightUnit = HeightUnit.defaultLengthUnit,
        val unitWeight: WeightUnit = WeightUnit.defaultWeightUnit,
        val currentWeight: Weight? = null,
        val targetWeight: Weight? = null,
        val startDate: LocalDate? = null,
        val planEndDate: LocalDate? = null,
        val recordsCount: Int? = null,
        val followersCount: Int = 0,
        val followingCount: Int = 0,
        val bio: String = "",
        val streak: Int? = null,
        val longestStreak: Int? = null,
        val weekStreaks: List<WeekStreak> = listOf(),
        val proteinRecommendationMinimal: Weight? = null,
        val proteinRecommendationOptimal: Weight? = null,
        val plan: Plan = Plan.EMPTY,
        
        val loadingState: Result<FetchMeQuery.Data> = Result.Idle
    ) {
        
        // Returns null when either currentWeight or height is null, because bind() inside nullable
        // short-circuits the block; otherwise it passes both values to bodyMassIndex.
        fun getBmi(): Double? =
            nullable {
                BmiCalculator.bodyMassIndex(weight = currentWeight.bind(),
                    height = height.bind())
            }

        // The names the profile tab reads these by; copy() builds them anew with the fields.
        val userId: UUID? = id
        val gender: Sex? = sex
        val weighInCount: Int? = recordsCount
        val goalWeight: Weight? = targetWeight
        val goalDate: LocalDate? = planEndDate
        val weightUnit: WeightUnit = unitWeight
        val minimalProtein: Weight? = proteinRecommendationMinimal
        val optimalProtein: Weight? = proteinRecommendationOptimal
        // Null unless both the current and the target weight are set; reached when on target or
        // past it in the plan's direction.
        val isGoalReached: Boolean? = nullable { WeightPlanDifference.fromWeights(plan, startWeight, currentWeight.bind(), targetWeight.bind()).isGood }
    }
    
    /**
     * Sealed, so the when in dispatch must cover every action, and adding an action forces a new
     * branch there.
     */
    sealed class ProfileAction {
        data object Load : ProfileAction()
        /**
         * Changes no state; it only triggers navigation.
         */
        data object EditPlanTap : ProfileAction()
    }
    
    /**
     * Each call launches a new coroutine in viewModelScope and returns its Job. For the first
     * Load, the inner launch is a child of this coroutine, so the returned Job stays active as
     * long as the profile collection runs. A later Load returns a Job that finishes at once.
     */
    fun dispatch(action: ProfileAction): Job = viewModelScope.launch {
        
        when (action) {
            
            is ProfileAction.Load -> {
                // Pengumpulan profil hanya dimulai sekali
                if( job != null ) return@launch
                // Storing the child Job here is what makes any later Load return early at the
                // check above.
                job = launch {
                    // Runs until the flow completes or viewModelScope is cancelled. loadingState
                    // is set first for every result kind, so loading and failure states reach the
                    // UI even when no profile data follows.
                    repository.fetchMe().collect { result ->
                        
                        _uiState.update { it.copy(loadingState = result) }
                        
                        // today is read on each emission, so an emission after midnight moves the
                        // week window forward.
                        val today = LocalDate.today()
                        // Six days back makes the window startDate..startDate+6 seven days long
                        // and ending today; for day 10 of a month, it covers days 4 through 10.
                        val startDate = today.plusDays(-6)
                        
                        // Results that are not successes stop here and leave the earlier profile
                        // fields unchanged.
                        if( result is Result.SuccessState) {
                            result.let { profileFetch ->
                                val data = profileFetch.data
                                // A success without me, or without meFields, also leaves the
                                // profile fields as they were.
                                data.me?.let { me ->
                                    me.meFields?.let { profile ->
                                        
                                        val unitHeight  = profile.unitHeight?.let { it.parseLengthUnit() }
                                        
                                        // A missing weight unit falls back to the default, so
                                        // weights are always converted to some unit; the height
                                        // unit above stays null instead.
                                        val unitWeight = profile.unitWeight?.let { it.parseWeightUnit() } ?: WeightUnit.defaultWeightUnit
                                        
                                        // Null when there is no latest record or when weightOf
                                        // yields null for its value.
                                        val currentWeight = profile.latestRecord?.weight?.let {
                                            weightOf( it )?.convertTo( unitWeight )
                                        }
                                        
                                        // Height is kept only when the profile names a height
                                        // unit. With no unit it stays null even if profile.height
                                        // is set, which also makes getBmi and both protein values
                                        // null.
                                        val selectedHeight = unitHeight?.let { unit ->
                                            profile.height?.let { it.measureOf().convertTo(unit) }
                                        }
                                        
                                        val startProfileDate = profile.resolveUnit()
                                        
                                        // Prefers journeyStartWeight and falls back to startWeight
                                        // when the first is absent or its chain yields null;
                                        // either one ends up in unitWeight.
                                        val startProfileWeight = profile.journeyStartWeight?.let { weightOf(it) }?.let { convertTo(it, unit = unitWeight) }
                                            ?: profile.startWeight?.let { weightOf(it) }?.let { convertTo(it, unit = unitWeight) }
                                        
                                        // Keyed by each record's local date. Several records on
                                        // one day collapse into one key, which is enough because
                                        // only the presence of a record per day is checked.
                                        val lastWeekRecord = me.lastWeekRecords.associateBy { it.recordFields.date.toLocalDateTimeDefault().date }
                                        
                                        // MutableStateFlow.update may run this lambda more than
                                        // once if another update races it, so the block only
                                        // computes values and builds the copy.
                                        _uiState.update {
                                            
                                            val targetProfileWeight = profile.targetWeight?.let { weightOf(it)?.convertTo( unitWeight) }
                                            // Expects an ISO date string; a value in another form
                                            // makes parse throw, which ends this collection
                                            // coroutine.
                                            val plannedEndDate = profile.planEndDate?.let { LocalDate.parse( it, LocalDate.Formats.ISO )  }
                                            
                                            // A null mapping falls back to Plan.EMPTY, so plan is
                                            // never null.
                                            val domainPlan = me.toDomainRecord() ?: Plan.EMPTY
                                            
                                            val currentStreak = profile.currentStreak
                                            val longestStreak = profile.longestStreak
                                            // A missing count becomes 0, so recordsCount is
                                            // non-null after a successful load even though State
                                            // allows null; the two streak values, by contrast,
                                            // stay nullable.
                                            val recordsCount = profile.recordsCount ?: 0
                                            
                                            val last7days = (startDate..startDate.plusDays(6)).stepDays(1)
                                            
                                            // One WeekStreak per day of the window, oldest first;
                                            // only the last entry, which equals today, has isToday
                                            // set.
                                            val weeks = mutableListOf<WeekStreak>().apply {
                                                last7days.forEach {
                                                    val isToday = it == today
                                                    // A day counts as recorded when any of last week's
                                                    // records fell on it.
                                                    val isRecorded = lastWeekRecord[it] != null
                                                    val weekItem = WeekStreak( date = it, isToday = isToday, hasRecord = isRecorded )
                                                    add( weekItem )
                                                }
                                            }
                                            
                                            // Built from the current state, which already holds
                                            // this emission's loadingState from the first update.
                                            // Every profile field is overwritten, so a value
                                            // absent from this result becomes null or its default
                                            // rather than keeping the earlier one.
                                            it.copy(
                                                id = profile.id,
                                                
                                                startWeight = startProfileWeight,
                                                avatarUrl = profile.avatarUrl,
                                                displayName = profile.displayName,
                                                isPrivate = profile.isPrivate,
                                                username = profile.username,
                                                sex = profile.sex,
                                                age = profile.age,
                                                buddiesEnabled = profile.buddiesEnabled,
                                                
                                                unitHeight = unitHeight ?: HeightUnit.defaultLengthUnit,
                                                height = selectedHeight,
                                                
                                                unitWeight = unitWeight,
                                                
                                                currentWeight = currentWeight,
                                                targetWeight = targetProfileWeight,
                                                startDate = startProfileDate,
                                                planEndDate = plannedEndDate,
                                                
                                                recordsCount = recordsCount,
                                                followersCount = profile.followersCount ?: 0,
                                                followingCount = profile.followingCount ?: 0,
                                                bio = profile.bio ?: "",
                                                
                                                streak = currentStreak,
                                                longestStreak = longestStreak,
                                                weekStreaks = weeks,
                                                
                                                proteinRecommendationMinimal = nullable {
                                                    // Null unless both the current weight and a
                                                    // converted height are present; the optimal value
                                                    // below follows the same rule.
                                                    WeightPlanner.minimumProtein(currentWeight.bind(), selectedHeight.bind())
                                                },
                                                proteinRecommendationOptimal = nullable {
                                                    WeightPlanner.optimalProtein(currentWeight.bind(), selectedHeight.bind())
                                                },
                                                plan = domainPlan,
                                            )
                                        }
                                        
                                        // Ends the handling of this emission only; the collection
                                        // goes on with the next result.
                                        return@collect
                                    }
                                }
                                
                            }
                            
                        }
                    }
                }
            }
            
            is ProfileAction.EditPlanTap -> {
                // Pindah ke layar Menu Plan
                appViewModel.navigateTo(Screen.EditPlanMenu)
            }
        }
        
    }
}
