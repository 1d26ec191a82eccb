/*
 * Shows the attribution options from the app config as a scrollable list, lets the user pick at
 * most one, and submits the choice. One remembered state holds the selection; tapping the selected
 * option again clears it. The bottom button fades between Next and Skip depending on whether an
 * option is selected. Both buttons track an OptionSelected event before calling onSubmit, and a
 * screen-view event is tracked once on entry.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import app.sync.AppConfig
import app.ui.CtaButton
import app.ui.OnboardingOptionItemText
import app.ui.headingContent
import app.ui.secondaryButton
import app.ui.theme.LocalFieldNames
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject

@Composable
fun AttributionScreen(onSubmit: (AttributionOption) -> Unit) {
    val appConfig = koinInject<AppConfig>()
    val analytics = koinInject<Analytics>()
    // Built only once, so a later change to appConfig.attributionOptions does not show while this
    // screen stays composed.
    val options = remember {
        AttributionOption.fromList(appConfig.attributionOptions)
    }

    val selectedOption = remember { mutableStateOf<AttributionOption?>(null) }
    // Tapping the current option sets the selection back to null, which brings the Skip button
    // back.
    fun toggleOption(option: AttributionOption) {
        if (selectedOption.value == option) {
            selectedOption.value = null
        } else {
            selectedOption.value = option
        }
    }

    val fieldNames = LocalFieldNames.current

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.AttributionScreenViewed)
    }

    Column(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the list all height left after the bottom button, so a long list
        // scrolls while the button stays at the bottom.
        Column(
            modifier = Modifier.padding(bottom = 12.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            headingContent(
                Modifier.padding(bottom = 24.dp),
                text = "How did you hear\nabout Brightpal?"
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                options.forEach { option ->
                    OnboardingOptionItemText(
                        text = option.label,
                        isEnabled = true,
                        isSelected = selectedOption.value == option,
                        onSelected = { toggleOption(option) }

                    )
                }
            }
        }

        AnimatedContent(
            targetState = selectedOption.value != null,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { isOptionSelected ->
            if (isOptionSelected) {
                // The SKIP fallback keeps a click from submitting null if the selection was
                // cleared while this button is still fading out.
                CtaButton(text = "Next", modifier = Modifier.fillMaxWidth(), onClick = {
                    val selected = selectedOption.value ?: AttributionOption.SKIP
                    analytics.track(AnalyticsEvent.OptionSelected(selected))
                    onSubmit(selected)
                })
            } else {
                // Skipping is tracked and submitted the same way as a real choice, using SKIP as
                // the value.
                secondaryButton(
                    text = "Skip",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        val selected = AttributionOption.SKIP
                        analytics.track(AnalyticsEvent.OptionSelected(selected))
                        onSubmit(selected)
                    })
            }
        }
    }
}
