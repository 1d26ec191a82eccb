/*
 * Shows a one-time message telling the user they have been upgraded to a lifetime membership, and
 * records an analytics event when it appears. The message, a highlighted headline and a signature
 * row with a round image sit in a weighted, scrollable column. A full-width button sits below that
 * column and calls onContinue. The screen holds no state of its own, so tapping the button is its
 * only outcome and navigation is left to the caller.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.resources.Res
import app.resources.instagramIcon
import app.ui.ColorPalette
import app.ui.CtaButton
import app.resources.painterResource
import org.koin.compose.koinInject

@Composable
fun FreeMembershipGiftScreen(onContinue: () -> Unit) {

    // Analytics is resolved from Koin at composition time, so a binding for Analytics must exist
    // in the active Koin graph or this call fails.
    val analytics = koinInject<Analytics>()
    // Keyed on Unit, so the event is tracked once each time the screen enters composition, not on
    // every recomposition. Leaving the composition and coming back tracks it again.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.FreeMembershipGiftShown)
    }

    // The outer 20.dp horizontal padding applies to both the message area and the button. The
    // inner column adds another 20.dp, so the text sits 40.dp from the screen edges while the
    // button sits 20.dp from them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {

        // Scrollable message area; the button stays pinned below it
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {

            // All message paragraphs use ColorPalette.border with 17.sp text on a 24.sp line
            // height. Only the headline below changes size and weight.
            Text(
                "Because you’re one of our early users,",
                color = ColorPalette.border,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )

            // Only the middle span overrides the color, with ColorPalette.neutral. Font size and
            // weight come from this Text, so the highlighted words differ from the rest of the
            // headline only in color.
            Text(
                buildAnnotatedString {
                    append("You’ve been upgraded to ")
                    withStyle(
                        SpanStyle(
                            color = ColorPalette.neutral
                        )
                    ) {
                        append("PRO lifetime membership")
                    }
                    append(" for free!")
                },
                modifier = Modifier.padding(vertical = 16.dp),
                color = ColorPalette.border,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 34.sp
            )

            // The embedded blank line splits this single Text into two visual paragraphs without
            // needing a second composable.
            Text(
                "Brightpath is currently free, but even if it’s not in the future, you’ll continue to enjoy PRO features at no cost.\n\nEnjoy and good luck on your journey!",
                color = ColorPalette.border,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )

            // The signature row spaces the image and the name column 8.dp apart and centers them
            // vertically against each other.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services. It is sized to 54.dp and clipped to a circle.
                Image(
                    painterResource(Res.drawable.instagramIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(54.dp)
                        .clip(CircleShape)
                )

                // These two Texts set no color, so they take the default content color rather than
                // the palette color used by the message.
                Column {
                    Text(
                        "Jordan Hale",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    )

                    Text(
                        text = "Founder of Brightpath",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 22.sp
                    )
                }
            }
        }

        // The button does not navigate itself. It only forwards the tap to onContinue.
        CtaButton(
            "Sweet, thanks!",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            onClick = onContinue
        )
    }
}
