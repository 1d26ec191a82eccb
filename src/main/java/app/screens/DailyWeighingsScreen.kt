/*
 * Shows daily weighing tips before the user goes on. It logs a shown event once, then lays out a
 * heading and two rows of tips. Each row pairs an illustration with text that bolds its key
 * phrase. The bottom button passes control to the caller through onContinue, and the screen holds
 * no state.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.CtaButton
import app.ui.headingText
import app.ui.rememberSwimWear
import app.ui.rememberToiletRoll
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import org.koin.compose.koinInject

@Composable
fun DailyWeighingsScreen(onContinue: () -> Unit) {
    val analytics = koinInject<Analytics>()
    // Report that the screen was shown
    LaunchedEffect(Unit) {
        // The Unit key keeps this from running again on recomposition; it runs once each time the
        // screen enters composition.
        analytics.track(AnalyticsEvent.DailyWeighingsShown)
    }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // This spacer and the one before the button have equal weights, so they split the leftover
        // height evenly. The heading and tips block therefore sits centred between the top and the
        // button.
        Spacer(modifier = Modifier.weight(1f))

        headingText(modifier = Modifier.fillMaxWidth(), title = "Daily weighing tips", subtitle = "Do the following for best results")

        Spacer(Modifier.height(40.dp))

        // spacedBy puts 20.dp only between the two rows, not above the first or below the last.
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {


            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
                // Color.Unspecified keeps the drawing's own colours instead of tinting it with the
                // content colour. The null description leaves the text beside it to carry the
                // meaning.
                Icon(rememberToiletRoll(), null, Modifier.size(64.dp), tint = Color.Unspecified)

                Text(
                    buildAnnotatedString {
                        append("Weigh yourself ")
                        // Only the text appended inside this block is SemiBold; the text around it
                        // uses the Normal weight set on the Text.
                        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append("in the morning")
                        }
                        append(" after leaving the bathroom")
                    },
                    fontSize = 17.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {

                // This uses the same size and untinted colours as the first row, so both
                // illustrations match.
                Icon(rememberSwimWear(), null, Modifier.size(64.dp), tint = Color.Unspecified)

                Text(
                    buildAnnotatedString {
                        append("Wear nothing but ")
                        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            // This row has no trailing text, so the bold phrase ends the sentence.
                            append("underwear or sleep wear")
                        }
                    },
                    fontSize = 17.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button sits below the weighted spacer, so it stays at the bottom whatever height the
        // tips take.
        CtaButton("Got it, continue", Modifier.fillMaxWidth(), onClick = onContinue)
    }
}
