package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Phase
import app.screens.WeightPlanViewModel
import kotlin.math.ceil
import paging.roundTo
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timeline.totalDuration

/**
 * The break lengths the custom plan offers, with their labels. Auto is the view model's default
 * of one second, which it also resets to.
 */
private val breakLengthOptions: List<Pair<String, Duration>> = listOf(
    "Auto (Dynamic)" to 1.0.toDuration(DurationUnit.SECONDS),
    "Fixed: 3 days" to 3.toDuration(DurationUnit.DAYS),
    "Fixed: 1 week" to 7.toDuration(DurationUnit.DAYS),
    "Fixed: 2 weeks" to 14.toDuration(DurationUnit.DAYS),
    "Fixed: 3 weeks" to 21.toDuration(DurationUnit.DAYS),
)

/**
 * The controls of the custom plan: the weekly rate and the number of breaks, each stepped down and
 * up, and the length of the breaks. [phases] is the plan the controls build, summed up on top.
 */
@Composable
fun renderPaceControls(viewModel: WeightPlanViewModel, phases: List<Phase>) {
    val state by viewModel.state.collectAsState()
    var showBreakLengths by remember { mutableStateOf(false) }
    // Partial weeks round up, as in the pace sliders' summary.
    val totalWeeks = ceil(totalDuration(phases)).toInt()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.surface, RoundedCornerShape(12.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "$totalWeeks week${if (totalWeeks == 1) "" else "s"}",
            color = ColorPalette.primaryContainer,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        StepperRow(
            label = "${state.advancedRate.roundTo(1)}% body weight per week",
            onLower = { viewModel.lowerRate() },
            onRaise = { viewModel.raiseRate() },
        )
        StepperRow(
            label = "${state.advancedMaintainPhases} break${if (state.advancedMaintainPhases == 1) "" else "s"}",
            onLower = { viewModel.decreasePhases() },
            onRaise = { viewModel.increasePhases() },
        )
        // A length not among the options shows the first one, Auto.
        val selectedLabel = breakLengthOptions.firstOrNull { it.second == state.advancedMaintainDuration }?.first
            ?: breakLengthOptions.first().first
        Box {
            SecondaryButton(text = selectedLabel, onClick = { showBreakLengths = true })
            DropdownMenu(expanded = showBreakLengths, onDismissRequest = { showBreakLengths = false }) {
                for ((label, duration) in breakLengthOptions) {
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            viewModel.setAdvancedMaintainDuration(duration)
                            showBreakLengths = false
                        },
                    )
                }
            }
        }
    }
}

/** [label] between a button that calls [onLower] and one that calls [onRaise]. */
@Composable
private fun StepperRow(label: String, onLower: () -> Unit, onRaise: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SecondaryButton(text = "-", onClick = onLower)
        Text(label, fontSize = 17.sp)
        SecondaryButton(text = "+", onClick = onRaise)
    }
}
