/*
 * Shows a screen that offers to shift the user's weight plan so it starts from their current
 * weight. EditPlanResetTargetLine gets an analytics tracker and a view model from Koin and
 * collects the view model's state. It dispatches a load action once and logs a view event, then
 * chooses a loading, content or error screen. EditPlanResetTargetLineContent is stateless: it
 * draws from the state it is given and sends every user action back through onAction, which is the
 * view model's dispatch.
 */
package editplan

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.core.Result
import app.home.chart.WeightsChartLina
import app.timeline.toWeightChartPoint
import app.home.chart.DisplayMode
import app.ui.ColorPalette
import app.ui.CTAButton as CtaButton
import app.ui.LoadingScreen
import app.ui.CloseButton
import app.ui.ErrorScreen
import app.ui.disableInteraction
import app.compose.rememberNavigateBack
import paging.today
import app.core.defaultWeightUnit
import app.core.parseWeightUnit
import app.core.WeightUnit
import editplan.PlanEditorViewModel2 as EditPlanResetTargetLineViewModel
import analytics.Analytics
import analytics.AnalyticsEvent

@Composable
fun EditPlanResetTargetLine() {
    val analytics: Analytics = koinInject()
    val vm: EditPlanResetTargetLineViewModel = koinViewModel()
    val state by vm.uiState.collectAsState()

    // Keyed on Unit, this runs once each time the screen enters composition, so recompositions do
    // not reload data or log the view event again.
    LaunchedEffect(Unit) {
        vm.dispatch(EditPlanResetTargetLineViewModel.Action.LoadAction)
        analytics.track(AnalyticsEvent.EditPlan.ResetTargetLineViewed)
    }

    val result = state.meLoadingState
    // Branches are tested top to bottom. A spinner therefore shows while loading even if an
    // adjusted plan is already present, and a present plan wins over an error state.
    when {
        result.isIdle || result.isLoading -> LoadingScreen()
        // Passing the bound dispatch reference lets the content composable emit actions without
        // holding the view model.
        state.adjustedPlan != null -> EditPlanResetTargetLineContent(state, vm::dispatch)
        result is Result.ErrorState -> ErrorScreen(error = result.error)
    }
}

@Composable
fun EditPlanResetTargetLineContent(
    state: EditPlanResetTargetLineViewModel.State,
    onAction: (EditPlanResetTargetLineViewModel.Action) -> Unit,
) {
    Column(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CloseButton(true, action = rememberNavigateBack())
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Get me back on track",
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // With weight(1f) this column takes whatever height the header, info card and button
        // leave. The weighted spacer inside it pushes the emoji and chart to the bottom of that
        // space.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // This animation flag is UI-only state kept with remember, not in the view model, so
            // it starts again at false whenever the screen re-enters composition.
            var gettingBetter by remember { mutableStateOf(false) }
            Crossfade(targetState = gettingBetter, modifier = Modifier.padding(16.dp), label = "Emoji") { up ->
                if (up) {
                    Text("Emoji")
                } else {
                    Text("Emoji")
                }
            }
            // Toggles the emoji: 1.8 s in one state, 2.2 s in the other
            LaunchedEffect(Unit) {
                // The loop never ends by itself. It stops when the effect's coroutine is cancelled
                // at a delay as the screen leaves composition, and one full cycle takes 4 s.
                while (true) {
                    gettingBetter = false
                    delay(1800L)
                    gettingBetter = true
                    delay(2200L)
                }
            }
            // Recorded weights and the current plan are both mapped to chart points and drawn
            // against today's date. The unit comes from the user's profile and falls back to the
            // default when the profile or its unit is null.
            WeightsChartLina(
                state.chartDataRecords.map { it.toWeightChartPoint() },
                state.currentPlanRecords.map { it.toWeightChartPoint() },
                LocalDate.today(),
                14,
                weightUnit = state.me?.unitWeight?.parseWeightUnit() ?: WeightUnit.defaultWeightUnit(),
                modifier = Modifier.disableInteraction(),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Modifier order matters here. The first padding is an outer margin outside the rounded
        // background, and the padding after the background insets the text inside the card.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(ColorPalette.CardBackground, RoundedCornerShape(12.dp))
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the heading span is bold. The newline puts the explanation on its own line in
            // the same text block.
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("How does it work")
                    }
                    append("\n")
                    append(
                        "This feature shifts your plan to match your current weight. " +
                            "If you've been off track for a while, this will readjust your plan. " +
                            "The plan will shift 'up' or 'down,' and the end date will update based on the change."
                    )
                },
                style = TextStyle(fontSize = 15.sp, lineHeight = 21.sp),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The spinner follows the save request's loading state, and each tap dispatches SaveAction
        // to the view model.
        CtaButton(
            text = "Adjust my plan",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            loading = state.savePlanLoadingState.isLoading,
            onClick = { onAction(EditPlanResetTargetLineViewModel.Action.SaveAction) },
        )
    }
}
