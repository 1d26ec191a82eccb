/*
 * Shows a two-choice picker for biological sex above a button that confirms the choice. The
 * current pick lives in a MutableState seeded from the sex parameter. Taps and submission read and
 * write it only through the private extension functions at the end of the file. On submit, the
 * chosen value goes to the caller's onSubmit, and analytics events are tracked only while
 * isOnboarding is true.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import api.graphql.Sex
import app.ui.CtaButton
import app.ui.OnboardingOptionItemText
import app.ui.headingText
import org.koin.compose.koinInject

@Composable
fun BiologicalSexScreen(isOnboarding: Boolean, sex: Sex?, onSubmit: (Sex) -> Unit) {
    val analytics = koinInject<Analytics>()
    // Keyed on sex, so when the caller passes a different value the local pick is rebuilt from it
    // and any unsaved tap is dropped.
    val state = remember(sex) { mutableStateOf(sex) }

    // The Unit key runs this once each time the screen enters composition, so recompositions from
    // taps do not repeat the view event.
    LaunchedEffect(Unit) {
        if (isOnboarding) {
            analytics.track(AnalyticsEvent.BiologicalSexScreenViewed)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this scrolling area all the height the button leaves free, which keeps
        // the button at the bottom of the screen.
        Column(
            modifier = Modifier.weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(1f))

            headingText(
                heading = "Biological sex",
                subheading = "Your sex helps determine healthy ranges for your weight targets",
            )

            Spacer(modifier = Modifier.weight(1f))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                OnboardingOptionItemText(
                    title = "Male",
                    isSelected = state.getSex() == Sex.MALE,
                    onClick = {
                        state.selectMale()
                    },
                )
                OnboardingOptionItemText(
                    title = "Female",
                    isSelected = state.getSex() == Sex.FEMALE,
                    onClick = {
                        state.selectFemale()
                    },
                )
            }

            Spacer(modifier = Modifier.weight(1f))
        }

        val buttonTitle = if (isOnboarding) "Continue" else "Save"
        // The button stays disabled until a value is picked, for example on a first visit where
        // sex is null.
        CtaButton(
            title = buttonTitle,
            isEnabled = state.getSex() != null,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                state.onSubmit(
                    isOnboarding = isOnboarding,
                    analytics = analytics,
                    onSave = onSubmit,
                )
            },
        )
    }
}

private fun MutableState<Sex?>.getSex(): Sex? = this.value

private fun MutableState<Sex?>.selectMale() {
    setSex(Sex.MALE)
}

private fun MutableState<Sex?>.selectFemale() {
    setSex(Sex.FEMALE)
}

/**
 * Assigning value recomposes every reader of this state, such as the isSelected flags and the
 * button's isEnabled.
 */
private fun MutableState<Sex?>.setSex(sex: Sex?) {
    value = sex
}

private fun MutableState<Sex?>.onSubmit(
    isOnboarding: Boolean,
    analytics: Analytics,
    onSave: (Sex) -> Unit,
) {
    // Returns without tracking or saving when nothing is picked, matching the disabled button.
    val sex = getSex() ?: return
    // Outside onboarding, Save calls onSave without sending any analytics event.
    if (isOnboarding) {
        analytics.track(AnalyticsEvent.SexSelected(sex))
    }
    onSave(sex)
}
