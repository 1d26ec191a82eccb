/*
 * Renders the height step, shared by onboarding and later editing, and keeps the typed height in
 * local state until submit passes it to the caller. Analytics for the screen view, unit changes
 * and the submitted height are sent only during onboarding; outside it the screen only relays unit
 * changes and the submitted value.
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
import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.Sex
import app.core.measureOf
import app.ui.headingText
import app.ui.heightFieldWithKeypad
import org.koin.compose.koinInject
import units.HeightUnit
import app.core.Height

@Composable
fun HeightScreen(
    isOnboarding: Boolean,
    unit: HeightUnit,
    onUnitChange: (HeightUnit) -> Unit,
    sex: Sex,
    height: Height?,
    onSubmit: (Height) -> Unit,
) {
    val analytics = koinInject<Analytics>()
    // Keyed on height, so a new height from the caller replaces whatever was typed.
    var currentHeight by remember(height) { mutableStateOf(height) }

    // Keyed on Unit, so the event fires once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (isOnboarding) {
            analytics.track(AnalyticsEvent.OnboardingEvent.height)
        }
    }

    // Does nothing while no height is set, so onSubmit never receives null.
    fun submit() {
        currentHeight?.let {
            if (isOnboarding) {
                analytics.track(AnalyticsEvent.HeightChanged(it))
            }
            onSubmit(it)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both spacers have equal weight, so the heading sits midway between the top and the
        // field.
        Spacer(modifier = Modifier.weight(1f))

        headingText(
            title = "Height",
            subtitle = "Your height determines your genetic potential for muscle mass and body weight",
        )

        Spacer(modifier = Modifier.weight(1f))

        // The field starts from the caller's height, not currentHeight, and falls back to 150.0
        // for FEMALE or 180.0 otherwise.
        heightFieldWithKeypad(
            modifier = Modifier.fillMaxWidth(),
            weight = height,
            onWeightChange = { weight ->
                currentHeight = weight
            },
            title = "Height",
            defaultWeight = (if (sex == Sex.FEMALE) 150.0 else 180.0).measureOf(),
            heightUnit = unit,
            onUnitChange = { newUnit ->
                if (isOnboarding) {
                    analytics.track(AnalyticsEvent.UnitChanged(newUnit))
                }
                onUnitChange(newUnit)
            },
            submitButtonText = if (isOnboarding) "Next" else "Save",
            // Accepted range is checked in centimeters
            heightRateIsValid = currentHeight?.valueIn(HeightUnit.centimeters)?.let {
                // Bounds are inclusive: 272.0 passes, 272.5 fails, and a null height gives false.
                it in 100.0..272.0
            } ?: false,
            onSubmit = { submit() },
        )
    }
}
