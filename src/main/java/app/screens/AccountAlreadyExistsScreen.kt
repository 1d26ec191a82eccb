/*
 * Shows the screen for a sign-in whose account already has data linked. It logs a shown event
 * once, picks the provider name from the platform and has a single button that hands control to
 * the caller through onRestoreMyAccount. The screen keeps no state of its own.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.AppConfig
import app.ui.CtaButton
import app.ui.headingText
import org.koin.compose.koinInject

@Composable
fun AccountAlreadyExists(onRestoreMyAccount: () -> Unit) {
    // Both dependencies come from the Koin container on each composition rather than as
    // parameters.
    val analytics = koinInject<Analytics>()
    val appConfig = koinInject<AppConfig>()

    // Report that the screen was shown
    LaunchedEffect(Unit) {
        // The key Unit never changes, so recomposition does not resend the event; leaving and
        // re-entering composition sends it again.
        analytics.track(AnalyticsEvent.AccountAlreadyExistsShown)
    }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {

        Spacer(modifier = Modifier.weight(1f))

        // The subtitle says "Apple" only when isApple() is true; every other platform gets
        // "Google".
        headingText(title = "Account already exists", subtitle = "It seems this ${if (appConfig.platform.isApple()) "Apple" else "Google"} account is already linked to SampleScale with existing data.")

        // Weights 1 and 2 split the free height 1:2, so the heading sits about one third of the
        // way down the spare space.
        Spacer(modifier = Modifier.weight(2f))
        CtaButton("Restore my old account", Modifier.fillMaxWidth(), onClick = onRestoreMyAccount)
    }
}
