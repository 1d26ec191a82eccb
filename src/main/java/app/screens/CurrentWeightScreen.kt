/*
 * Collects the user's current weight, keeping an editable local copy, checking it against bounds
 * set by its unit, and passing it to the caller only on submit. The selected unit lives with the
 * caller: unit changes are logged and forwarded through onUnitChange, and the keypad field shows a
 * suggested weight for that unit. Analytics events mark entering the screen, changing the unit and
 * submitting.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.poundUnit
import app.core.stoneUnit
import app.core.weightOf
import app.core.convertTo
import app.core.inStoneUnits
import app.core.inPounds
import app.ui.Heading
import app.ui.WeightFieldWithKeypad
import analytics.Analytics
import analytics.AnalyticsEvent
import measure.Weight
import measure.WeightUnit
import org.koin.compose.koinInject

@Composable
fun CurrentWeightScreen(
    initialWeight: Weight?,
    unit: WeightUnit,
    onUnitChange: (WeightUnit) -> Unit,
    onSubmit: (Weight) -> Unit,
) {
    val analytics = koinInject<Analytics>()

    // Keyed on initialWeight, so a new initial value from the caller discards any local edits;
    // null means nothing has been entered yet.
    var weight by remember(initialWeight) { mutableStateOf(initialWeight) }

    // Keyed on Unit, so the event fires once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.WeightReset)
    }

    // Validate weight based on current units
    val isValid = weight?.let {
        // Bounds follow the weight's own unit rather than the selected unit, and a null weight
        // counts as invalid.
        when (it.unit) {
            poundUnit -> it.value in 50.0..600.0
            // The same 50 to 600 lb span expressed in stone at 14 lb each, so about 3.57 to 42.86.
            stoneUnit -> it.value in (50.0 / 14)..(600.0 / 14)
            else -> it.value in 30.0..300.0
        }
    } ?: false

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))

        Heading(
            title = "Current weight",
            description = "If you\u2019re not sure, put in your best guess. You can always change it later.",
        )

        Spacer(Modifier.weight(1f))

        WeightFieldWithKeypad(
            modifier = Modifier.fillMaxWidth(),
            value = weight,
            unit = unit,
            onValueChange = { newWeight ->
                weight = newWeight
            },
            label = "Current weight",
            // Suggested weight shown for the selected unit
            placeholder = when (unit) {
                poundUnit -> weightOf(170.0, unit)
                // 11 st 5 lb, which is 11 × 14 + 5 = 159 lb, converted into the stone unit.
                stoneUnit -> (11.inStoneUnits + 5.inPounds).convertTo(unit)
                else -> weightOf(70.0, unit)
            },
            onUnitChange = { newUnit ->
                analytics.track(AnalyticsEvent.UnitChanged(newUnit))
                onUnitChange(newUnit)
            },
            submitLabel = "Next",
            showKeypad = isValid,
            onSubmit = {
                weight?.let {
                    // Submitting with no weight entered does nothing and logs nothing.
                    analytics.track(AnalyticsEvent.WeightSubmitted(it))
                    onSubmit(it)
                }
            },
        )
    }
}
