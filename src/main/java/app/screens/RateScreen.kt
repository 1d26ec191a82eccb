/*
 * Shows a request for a store review. On entry it asks the platform to prompt for a review and
 * records that the prompt was shown. It then lays a heading naming the platform's store, a row of
 * five stars and a Continue button over a background image. The button only calls onContinue and
 * does not depend on whether a review was left.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import app.sync.AppConfig
import app.sync.Platform
import app.ui.CtaButton
import app.ui.headingAnnotated
import app.ui.theme.LocalFontFamilyText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import paging.CrossPlatformUtils
import app.resources.painterResource
import org.koin.compose.koinInject
import app.resources.Res
import app.resources.facebookIcon as facebook_icon

@Composable
fun RateScreen(onContinue: () -> Unit)
{
    val analytics: Analytics = koinInject()
    val appConfig: AppConfig = koinInject()
    val crossPlatformUtils: CrossPlatformUtils = koinInject()

    // Runs once each time the screen enters composition, so recomposition neither requests the
    // review again nor tracks the event twice.
    LaunchedEffect(Unit)
    {
        crossPlatformUtils.requestReview();

        analytics.track(AnalyticsEvent.ReviewPromptShown);
    }

    Box(modifier = Modifier.fillMaxSize())
    {
        // Drawn first in the Box, so the Column below is laid over it. The image spans the full
        // width and scales to fit.
        Image(painterResource(Res.drawable.facebook_icon), null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)

        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween)
        {
            // Weight 1 makes this block take all the height the button leaves, which keeps the
            // button at the bottom.
            Column(modifier = Modifier.weight(1.0f).padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                // As an expression, when must cover every Platform value, so a new platform needs
                // its own store name here. For example, ANDROID yields "Your Google Play Store
                // review today shapes our tomorrow."
                val store = when (appConfig.platform)
                {
                    Platform.ANDROID -> "Google Play Store"
                    Platform.IOS -> "App Store"
                }

                headingAnnotated(heading = "Help us grow", text =
                    buildAnnotatedString {
                        append("Your $store review today shapes our tomorrow. ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        {
                            append("Thank you!")
                        }
                    })

                Row(modifier = Modifier.padding(top = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp))
                {
                    Star()
                    Star()
                    Star()
                    Star()
                    Star()
                }
            }

            CtaButton(text = "Continue", modifier = Modifier.fillMaxWidth(), onClick = onContinue)
        }
    }
}

/**
 * Draws one glyph at a fixed 28sp in the app's text font. Callers can pass a modifier to place it.
 */
@Composable
fun Star(modifier: Modifier = Modifier)
{
    Text("\u2b50", modifier = modifier, fontSize = 28.sp, fontWeight = FontWeight.Normal, fontFamily = LocalFontFamilyText.current)
}
