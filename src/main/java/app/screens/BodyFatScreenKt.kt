/*
 * Compose screen where the user estimates their body fat as a fraction on a slider, with three
 * reference illustrations above it. The slider's range and starting value depend on sex. Each
 * rounded change of the slider value triggers a haptic tick, and either end of the range gives a
 * different tap. The button passes the value, rounded via roundTo, to onSubmit, and logs analytics
 * only during onboarding. Option lays out one illustration with its title and subtitle.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.graphql.Sex
import app.ui.ColorPalette
import app.ui.CtaButton
import app.ui.Heading
import app.ui.LinaSlider
import app.resources.Res
import app.resources.bodyFatFemale1
import app.resources.bodyFatFemale2
import app.resources.bodyFatFemale3
import app.resources.bodyFatMale1
import app.resources.bodyFatMale2
import app.resources.bodyFatMale3
import app.util.roundTo
import app.resources.DrawableResource
import app.resources.painterResource
import org.koin.compose.koinInject

@Composable
fun BodyFatScreen(
    isOnboarding: Boolean,
    sex: Sex,
    initialFraction: Double?,
    onSubmit: (Double) -> Unit
) {
    val analytics = koinInject<Analytics>()
    val haptic = LocalHapticFeedback.current
    // Stays false until the tick effect has run once, so composing the screen does not fire a
    // haptic.
    var hasChanged by remember { mutableStateOf(false) }
    // Keyed on initialFraction and sex, so a new value for either resets the slider. The defaults
    // of 0.20 for MALE and 0.275 otherwise are the midpoints of the two ranges below.
    var fraction by remember(initialFraction, sex) { mutableStateOf(if (initialFraction != null) initialFraction.toFloat() else if (sex == Sex.MALE) 0.20F else 0.275F) }

    // These bounds serve both as the slider range and as the endpoints checked for the
    // end-of-range haptic. Any sex other than MALE gets the wider 0.20–0.35 range.
    val minimum = if (sex == Sex.MALE) 0.15F else 0.20F
    val maximum = if (sex == Sex.MALE) 0.25F else 0.35F

    // Keyed on Unit, so this runs once each time the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        if (isOnboarding) {
            analytics.log(AnalyticsEvent.onboardingStarted)
        }
    }

    // The effect is keyed on the value rounded to two places, so it restarts only when that
    // rounded value changes. Small slider moves within one rounding step produce no tick. The
    // first run only sets hasChanged.
    LaunchedEffect(fraction.roundTo(2)) {
        if (hasChanged) {
            // Distinct feedback when the slider reaches either end of its range
            if (fraction.roundTo(2) == minimum.roundTo(2) || fraction.roundTo(2) == maximum.roundTo(2)) {
                haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
            } else {
                haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
            }
        } else {
            hasChanged = true
        }
    }

    // The outer column gives the scrollable content weight 1 and keeps the button pinned below it,
    // outside the scroll.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three weighted spacers split the spare height equally above the heading, above
            // the options and below them.
            Spacer(Modifier.weight(1f))

            Heading(
                text = "Body fat",
                subtitle = "How much fat you currently store determines how fast you can lose it"
            )

            Spacer(Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // The Low and High subtitles repeat this sex's slider bounds, and Average has
                    // no subtitle.
                    Option(
                        title = "Low",
                        icon = if (sex == Sex.MALE) Res.drawable.bodyFatMale1 else Res.drawable.bodyFatFemale1,
                        subtitle = if (sex == Sex.MALE) "< 15%" else "< 20%",
                    )

                    Option(
                        title = "Average",
                        icon = if (sex == Sex.MALE) Res.drawable.bodyFatMale2 else Res.drawable.bodyFatFemale2,
                        subtitle = "",
                    )

                    Option(
                        title = "High",
                        icon = if (sex == Sex.MALE) Res.drawable.bodyFatMale3 else Res.drawable.bodyFatFemale3,
                        subtitle = if (sex == Sex.MALE) "> 25%" else "> 35%",
                    )
                }

                // Every write to fraction here changes the key of the tick effect above.
                LinaSlider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    value = fraction,
                    onValueChange = { fraction = it },
                    valueRange = minimum..maximum
                )

                Text(
                    "It doesn't need to be exact",
                    color = ColorPalette.onSurfaceVariant,
                    fontWeight = FontWeight.Light,
                    fontSize = 17.sp
                )
            }

            Spacer(Modifier.weight(1f))
        }

        // The button label and the analytics logging both depend on isOnboarding. onSubmit
        // receives four decimal places, while the analytics event gets a further rounding to two.
        CtaButton(
            text = if (isOnboarding) "Continue" else "Save",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val bodyFat = fraction.toDouble().roundTo(4)
                if (isOnboarding) {
                    analytics.log(AnalyticsEvent.BodyFatSubmitted(bodyFat.roundTo(2)))
                }
                onSubmit(bodyFat)
            }
        )
    }
}

/**
 * The modifier only adds to the outer column's 12 dp padding. The image is capped at 120 dp high
 * and has a null contentDescription, so accessibility services treat it as decorative.
 */
@Composable
fun Option(modifier: Modifier = Modifier, title: String, icon: DrawableResource, subtitle: String) {
    Column(
        modifier = modifier.padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.sizeIn(maxHeight = 120.dp).padding(bottom = 8.dp)
        )
        Text(
            modifier = Modifier.padding(bottom = 2.dp),
            text = title,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = subtitle,
            color = ColorPalette.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
        )
    }
}
