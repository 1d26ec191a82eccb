/*
 * Shows an alert saying the target weight is too low, with the minimum healthy weight computed by
 * GoalWeightValidator from the unit and the nullable Height value. That minimum and the 18.5 BMI
 * threshold are formatted with the decimal separator collected from the injected
 * DurationFormatter. Cancel calls onDismissRequest, and OK passes the computed minimum to onOkay.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.core.Height
import app.core.formatMeasure
import app.dialog.ActionsBuilder
import app.dialog.LinaAlertDialog
import app.plan.GoalWeightValidator
import app.units.Weight
import app.units.WeightUnit
import org.koin.compose.koinInject
import paging.DurationFormatter
import paging.formatDecimal

@Composable
fun BmiAlertDialog(
    unitMass: WeightUnit,
    weight: Height?,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onOkay: (weight: Weight) -> Unit,
) {
    val durationFormatter = koinInject<DurationFormatter>()
    // collectAsState subscribes to the separator flow, so a change recomposes this dialog and
    // reformats both numbers.
    val decimalSeparator by durationFormatter.decimalSeparator.collectAsState()
    val minWeight = GoalWeightValidator.minHealthyWeight(unitMass, weight)
    val minWeightText = minWeight.formatMeasure(decimalSeparator = decimalSeparator)
    val bmiThreshold = 18.5.formatDecimal(decimalSeparator = decimalSeparator)

    // Keyed on both callbacks and minWeight, so the OK button cannot keep sending an old minimum
    // after the unit or weight changes.
    val onButtons: (ActionsBuilder) -> Unit = remember(onDismissRequest, onOkay, minWeight) {
        { actions ->
            actions.default(onClick = { onDismissRequest() }) {
                Text("Cancel")
            }
            actions.default(onClick = { onOkay(minWeight) }) {
                Text("OK")
            }
        }
    }

    LinaAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = "Target weight too low",
        buttons = onButtons
    ) {
        Text(
            "Please adjust your target weight to at least " +
                    "$minWeightText to ensure it falls within a healthy BMI range (>$bmiThreshold).",
            textAlign = TextAlign.Center,
        )
    }
}
