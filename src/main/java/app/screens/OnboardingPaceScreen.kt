/*
 * Lets the user review and adjust a weight plan during onboarding, then submit it. A
 * WeightPlanViewModel is seeded from the setup state, and its state flow drives a preview chart
 * and the plan controls, which write changes back into the view model. On confirmation the view
 * model's breaks list goes to onSubmit. The local submitted flag decides whether loadingState
 * shows as an error message or a button spinner. Analytics logs one event when the screen loads
 * and one on each submit.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ProfileSetupViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import app.core.Result
import app.common.weightOf
import app.model.Phase
import app.timeline.toWeightChartPoint
import app.ui.ColorPalette
import app.ui.CtaButton
import app.ui.LinaSegmentedPicker
import app.ui.PaceSliders
import app.ui.PhasesChart
import app.ui.renderPaceControls
import kotlin.time.DurationUnit
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun OnboardingPaceScreen(
    onboardingState: ProfileSetupViewModel.SetupState,
    loadingState: Result<*>,
    onSubmit: (List<Phase>) -> Unit,
) {
    val analytics: Analytics = koinInject()

    val viewModel = koinViewModel<WeightPlanViewModel>()
    val state by viewModel.state.collectAsState()

    // Keyed on onboardingState, so the view model is re-seeded whenever a different setup state
    // arrives. A missing target weight falls back to weightOf(100.0) for the start and
    // weightOf(75.0) for the end.
    LaunchedEffect(onboardingState) {
        with(viewModel) {
            setTargetWeightFrom(onboardingState.targetWeightFrom ?: weightOf(100.0))
            setTargetWeightTo(onboardingState.targetWeightTo ?: weightOf(75.0))
            setSex(onboardingState.sex)
            setBodyFatPercentage(onboardingState.bodyFatPercentage)
            setUnitMass(onboardingState.unitWeight)
        }
    }

    // Keyed on Unit, so this logs only once while the screen stays in composition. Weeks is the
    // total duration in days divided by 7, so 84 days gives 12.0. selectedPlan is reported
    // 1-based, so index 0 is logged as 1.
    LaunchedEffect(Unit) {
        with(state) {
            analytics.log(AnalyticsEvent.PaceLoad(
                weeks = (summary.totalDuration.toDouble(DurationUnit.DAYS) / 7.0),
                numPlans = planCount,
                selectedPlan = selectedPlanIndex + 1,
            ))
        }
    }

    // Plain remember, so the flag resets if this composable leaves composition. Until the button
    // is pressed, any loading or error value already in loadingState is ignored.
    var submitted by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // # RENDER PLAN PREVIEW CHART

        Spacer(Modifier.height(8.dp))
        // The chart's weight(1F) gives it all the height the controls leave free.
        PhasesChart(
            segments = state.segments.map { it.toWeightChartPoint() },
            selection = state.dateRange,
            highlight = state.weightRange,
            color = when (state.planControlType) {
                // Chart line colour and background both change with the plan mode.
                WeightMode.SMART -> ColorPalette.primaryContainer
                else -> ColorPalette.onSurfaceVariant
            },
            background = Color(if (state.planControlType == WeightMode.SMART) 0xFFE4FBF3 else 0xFFE4F4FF),
            smoothed = state.showBreaks,
            modifier = Modifier.weight(1F),
        )
        Spacer(Modifier.height(8.dp))

        // # RENDER CONTROLS FOR PLAN SCHEDULING

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The picker index is used directly as a WeightMode ordinal, so the option labels must
            // stay in the same order as WeightMode.entries.
            LinaSegmentedPicker(
                selectedIndex = state.planControlType.ordinal,
                onSelect = { viewModel.setPlanControlType(WeightMode.entries[it]) },
                options = listOf("Basic plan", "Custom plan"),
                modifier = Modifier.fillMaxWidth().padding(4.dp),
            )

            // Both control sets edit the same view model, so switching mode keeps the current
            // plan.
            when (state.planControlType) {
                WeightMode.SMART -> PaceSliders(viewModel)
                WeightMode.ADVANCED -> renderPaceControls(viewModel, state.breaks)
            }

            // # SUBMIT BUTTON

            if (submitted && loadingState is Result.ErrorState) {
                // The error text appears only after a submit attempt.
                Text(
                    loadingState.error,
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                    color = ColorPalette.error,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }

            // The spinner stays on for success as well as loading, and turns off on error so the
            // user can press again. The flag is set before onSubmit is called, so the loadingState
            // that results is treated as belonging to this submit.
            CtaButton(
                text = "I'm happy with this plan",
                modifier = Modifier.fillMaxWidth(),
                loading = submitted && (loadingState.isLoading || loadingState.isSuccess),
                onClick = {
                    submitted = true
                    analytics.log(AnalyticsEvent.PlanSubmit(
                        weeks = (state.summary.totalDuration.toDouble(DurationUnit.DAYS) / 7.0),
                        numPlans = state.planCount,
                        selectedPlan = state.selectedPlanIndex + 1,
                    ))
                    onSubmit(state.breaks)
                },
            )
        }
    }
}
