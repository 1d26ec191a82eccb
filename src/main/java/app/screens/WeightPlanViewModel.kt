package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.graphql.Sex
import core.asWeight
import core.convertTo
import core.defaultWeightUnit
import core.inPounds
import core.inStone
import core.poundUnit
import core.roundWeight
import core.stoneUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import app.model.PaceAnalysis
import app.model.Phase
import app.model.Plan
import app.model.buildChartPoints
import model.totalDuration
import app.plan.PacePlan
import app.plan.PlanResult
import app.plan.WeekHelper
import app.plan.WeightPlanner
import ranges.DateRange
import ranges.rangeOf
import app.timeline.Chartable
import units.Weight
import units.WeightUnit
import units.toUnit
import units.absolute
import units.ratio
import util.plusDays
import util.roundTo
import util.today
import util.weeksOfDuration
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WeightPlanViewModel : ViewModel() {

    private val _state = MutableStateFlow(State())

    val state: StateFlow<State> = _state.asStateFlow()

    init {

        // Runs before refreshSummary, which then reads the breaks and breakCount of the state this
        // call produces.
        updateAdvancedRate()
        refreshSummary()

        viewModelScope.launch {
        }
    }

    fun raiseRate() {
        _state.update { state ->

            val stepSize = selectStepSize(state.startWeight.unit)
            val newStart = state.startWeight + stepSize

            // Scales the rate by the new start weight over the old one. The result is capped at the
            // max rate, kept at 0.02 or above and rounded to two decimals.
            val newRate = state.advancedRate * ratio(newStart, state.startWeight)
            val bounded = newRate.coerceAtMost(state.maxRate).coerceAtLeast(0.02)

            state.copy(advancedRate = roundTo(bounded, 2))
        }
    }

    fun lowerRate() {

        _state.update { state ->

            val newStart = state.startWeight - selectStepSize(state.startWeight.unit)

            // Now update the rate based on the new starting weight, but cap it at the max rate and
            // keep it at 0.02 or above.
            val newRate = state.advancedRate * ratio(newStart, state.startWeight)
            val rate = (if (newRate > state.maxRate) state.maxRate else newRate).coerceAtLeast(0.02)

            state.copy(advancedRate = roundTo(rate, 2))
        }
    }

    /**
     * The phase count never goes below 0.
     */
    fun decreasePhases() {

        _state.update { state ->
            state.copy(advancedMaintainPhases = (state.advancedMaintainPhases - 1).coerceAtLeast(0))
        }
    }

    fun selectStepSize(unit: WeightUnit): Weight =
        when (unit) {
            // Pound and stone units step by 0.02 lb; every other unit steps by 0.01 st.
            poundUnit(), stoneUnit() -> inPounds(.02)
            else -> inStone(.01)
        }

    /**
     * Capped at 5, the same limit the SMART plan is given as maxPhases.
     */
    fun increasePhases() {
        _state.update { state ->
            state.copy(advancedMaintainPhases = (state.advancedMaintainPhases + 1).coerceAtMost(5))
        }
    }

    fun refreshSummary() {

        _state.update { state ->

            val slope = kotlin.math.abs(state.breaks.firstOrNull()?.slope ?: 0.0)

            // Takes the first break's slope as a positive rate, or 0.0 when there are no breaks.
            // It also sets the phase count to the number of flat breaks and resets the maintain
            // duration to one second.
            state.copy(
                advancedRate = slope,
                advancedMaintainPhases = state.breakCount,
                advancedMaintainDuration = 1.0.toDuration(DurationUnit.SECONDS)
            )

        }
    }

    /**
     * With four or more plans the duration option starts at 1, otherwise at 0.
     */
    fun updateAdvancedRate() {
        _state.update { state ->
            state.copy(
                selectedDurationOption = if ((state.planCount >= 4)) 1.0.coerceAtLeast(0.0)
                else 0.0.coerceAtLeast(0.0)
            )
        }
    }

    fun setAdvancedMaintainDuration(duration: Duration) {
        _state.update { state -> state.copy(advancedMaintainDuration = duration) }
    }

    fun setBodyFatPercentage(percentage: Double?) {
        _state.update { state -> state.copy(bodyFatPercentage = percentage) }
    }

    fun setPlanControlType(type: WeightMode) {
        _state.update { state -> state.copy(planControlType = type) }
    }

    fun setSelectedDurationOption(option: Double) {
        _state.update { state -> state.copy(selectedDurationOption = option) }
    }

    fun setSex(sex: Sex?) {
        _state.update { state -> state.copy(sex = sex) }
    }

    fun setShowBreaks(show: Boolean) {
        _state.update { state -> state.copy(showBreaks = show) }
    }

    fun setUnitMass(units: WeightUnit) {
        _state.update { state -> state.copy(unitMass = units) }
    }

    fun setTargetWeightFrom(weight: Weight) {
        // Stored rounded to one decimal, as is the target weight.
        _state.update { state -> state.copy(targetWeightFrom = roundWeight(weight, 1)) }
    }

    fun setTargetWeightTo(weight: Weight) {
        _state.update { state -> state.copy(targetWeightTo = roundWeight(weight, 1)) }
    }

    /**
     * Every derived property below is computed once when an instance is built, so each update in
     * the view model rebuilds the plans, breaks and chart points from the new inputs.
     */
    data class State(
        val targetWeightFrom: Weight = asWeight(100.0),       // Starting point
        val targetWeightTo: Weight = asWeight(70.0),            // Target weight
        val bodyFatPercentage: Double? = null,
        val sex: Sex? = null,
        val unitMass: WeightUnit = WeightUnit.defaultWeightUnit(),
        val advancedRate: Double = 1.0,            // Rate in percent of the starting weight
        val advancedMaintainPhases: Int = 0,       // Number of maintenance phases
        val advancedMaintainDuration: Duration = 1.0.toDuration(DurationUnit.SECONDS),
        val selectedDurationOption: Double = 0.0,            // Slider position for the duration
        val planControlType: WeightMode = WeightMode.SMART,     // UI tab: SMART / ADVANCED
        val today: LocalDate = LocalDate.today(),
        val showBreaks: Boolean = false
    ) {

        // Starting weight in the selected unit
        val startWeightInUnit = convertTo(targetWeightFrom, unitMass)

        // Body fat estimate
        val bodyFatEstimate: PaceAnalysis? = bodyFatPercentage?.let { bfp ->
            sex?.let { s -> PaceAnalysis.of(bfp, s) }
        }

        // If from > to, it's weight loss
        val isWeightLoss: Boolean = targetWeightFrom > targetWeightTo

        // The recommended max rate for this scenario
        val maxRate: Double =
            WeightPlanner.speedRangeFor(isWeightLoss, bodyFatEstimate).endInclusive * 1.5

        // advancedRate percent of the starting weight
        val startWeight: Weight =
            targetWeightFrom * (advancedRate / 100.0)

        // BUILD PLANS:
        // 1) SMART plan-items
        // 2) ADVANCED single item
        val plans: List<PlanResult> = when (planControlType) {
            WeightMode.SMART -> {

                // Built from the starting weight in the selected unit and the target converted to
                // that unit, so both share one unit.
                val pacePlan = PacePlan(
                    startWeight = startWeightInUnit.value,
                    targetWeight = targetWeightTo.toUnit(unitMass).value,
                    optionCount = 5,
                    activityLevel = bodyFatEstimate
                )

                // Plans with the same total length in whole weeks collapse to the first of them,
                // so each slider position gives a different duration.
                pacePlan.buildPaceItems()
                    .distinctBy { totalDuration(it.phases).weeksOfDuration }
            }
            WeightMode.ADVANCED -> {

                // Build ONE plan from user’s advanced settings
                val plan = WeightPlanner(
                    startWeight = startWeightInUnit.value,
                    targetWeight = targetWeightTo.toUnit(unitMass).value,
                    weeklyRate = advancedRate,
                    phaseCount = advancedMaintainPhases,
                    startingDuration = advancedMaintainDuration,
                    activityLevel = bodyFatEstimate
                ).buildPlan()

                // Wrap it in a list so we have a single item
                listOf(plan)
            }
        }

        // Whether the "from" is effectively equal to the "to"
        val isValid: Boolean =
            WeekHelper.isSameRoundedWeight(targetWeightFrom, targetWeightTo)

        // How many plans we got
        val planCount: Int = plans.size

        // Select plan index
        val selectedPlanIndex: Int =
            selectedDurationOption.roundToInt()
                .coerceIn(if (plans.isNotEmpty()) plans.indices else 0..0)

        // The breaks are the phases in whichever plan is selected/built
        val breaks: List<Phase> =
            when (planControlType) {
                // With no plans selectedPlanIndex is 0, so getOrNull gives null and breaks is
                // empty.
                WeightMode.SMART -> plans.getOrNull(selectedPlanIndex)?.phases.orEmpty()
                // ADVANCED always builds exactly one plan, so its first item is the whole plan.
                WeightMode.ADVANCED -> plans.firstOrNull()?.phases.orEmpty()
            }

        // A Plan object that merges 'today' + the breaks
        val summary = Plan(today, startWeightInUnit, breaks)

        // Number of maintenance phases (flat phases) in our plan
        val breakCount: Int = breaks.count { it.flat }

        val dateRange: DateRange<LocalDate> = run {
            // Length of the last plan in days, two weeks when it has none
            val days = plans.lastOrNull()?.maxMaxDuration
                ?.inWholeDays
                ?.toInt()
                ?: 14

            // The range comes from the last plan in the list, not the selected one. For example, a
            // 10-week duration gives today plus 70 days, and any partial day is dropped.
            rangeOf(today, today.plusDays(days))
        }

        val segments: List<Chartable> = breaks.buildChartPoints(
            dateFrom = today,
            dateTo = dateRange.end,
            startingWeight = startWeightInUnit,
            round = false
        )

        // Lowest and highest of the first and last points, 0..1 when there are none
        val weightRange = listOfNotNull(
            segments.firstOrNull()?.y,
            segments.lastOrNull()?.y
        ).let { points ->
            val (min, max) = points.minOfOrNull { it.value as Weight } to points.maxOfOrNull { it.value as Weight }
            if (min != null && max != null) {
                // When min and max add up to less than 0.01 in magnitude, the range collapses to
                // the single point min.
                if ((min + max).absolute() < asWeight(0.01)) {
                    rangeOf(min, min)
                } else {
                    rangeOf(min, max)
                }
            } else {
                // Without chart points the axis still gets a non-empty 0..1 range.
                rangeOf(asWeight(0.0), asWeight(1.0))
            }
        }
    }

}
