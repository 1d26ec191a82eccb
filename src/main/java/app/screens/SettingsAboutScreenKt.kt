/*
 * Builds the About page of the settings as a Compose screen. It resolves its helpers from Koin and
 * logs one analytics event when the screen enters composition. It then lays out a list of tappable
 * rows above a footer. Each row's click goes either to the cross-platform helper, to compose an
 * email or open a web page, or to the navigation controller. The footer shows an image and a
 * version line read from the app config.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.Screen
import app.compose.LocalNavController as LocalNavHostController
import app.icons.AppIcons
import app.icons.BookLightIcons
import app.icons.EnvelopeIcon
import app.icons.FileLinesLightIcon
import app.resources.Res
import app.resources.bodyFatMale3
import app.sync.AppConfig
import app.sync.UserPreferences
import app.ui.ColorPalette
import app.ui.SettingsListItem
import app.ui.SettingsListItemLayout
import app.resources.painterResource
import org.koin.compose.koinInject
import paging.CrossPlatformUtils

@Composable
fun SettingsAboutScreen() {
    // These come from koinInject, so each type must be registered in the Koin graph before this
    // screen is composed, because Koin throws when no definition is found.
    val crossPlatformUtils = koinInject<CrossPlatformUtils>()
    val appConfig = koinInject<AppConfig>()
    val analytics = koinInject<Analytics>()
    val userPreferences = koinInject<UserPreferences>()
    // The controller is nullable here, and the Report row checks for null before navigating.
    val navController = LocalNavHostController.current
    userPreferences.composeEnabledOverrideFlow.collectAsState()
    // Keying on Unit runs the block once per entry into composition, so recompositions do not log
    // again, but leaving and returning to the screen logs a new event.
    LaunchedEffect(Unit) {
        analytics.log(AnalyticsEvent.SettingsAboutOpened)
    }
    // Padding the outer column with the Scaffold's insets keeps the rows from sliding under the
    // top bar.
    Scaffold(
        topBar = { SettingsAboutComposables.topBarLambda() },
        content = { insets ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(insets),
                verticalArrangement = Arrangement.Top,
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // This row uses the slot-based layout with its own Text instead of leftText,
                    // and it passes the subject "Hello" with an empty body to sendEmail.
                    SettingsListItemLayout(
                        iconLayout = AppIcons.EnvelopeIcon,
                        onClick = { crossPlatformUtils.sendEmail("hello@sampleapp.example", "Hello", "") },
                    ) {
                        Text(text = "Contact us")
                    }
                    // Rows with a chevron hand a fixed page to openUrl, so they leave the app
                    // rather than changing the in-app route.
                    SettingsListItem(
                        iconLayout = AppIcons.BookLightIcons,
                        leftText = "Sources of recommendations",
                        hasChevron = true,
                        onClick = { crossPlatformUtils.openUrl("https://sampleapp.example/sources/") },
                    )
                    SettingsListItem(
                        iconLayout = AppIcons.FileLinesLightIcon,
                        leftText = "Terms of usage",
                        hasChevron = true,
                        onClick = { crossPlatformUtils.openUrl("https://sampleapp.example/terms/") },
                    )
                    SettingsListItem(
                        iconLayout = AppIcons.FileLinesLightIcon,
                        leftText = "Privacy policy",
                        hasChevron = true,
                        onClick = { crossPlatformUtils.openUrl("https://sampleapp.example/privacy-policy/") },
                    )
                    // This row has no chevron and stays inside the app: it navigates to the
                    // report-issue route and does nothing when no controller is present.
                    SettingsListItem(
                        iconLayout = AppIcons.FileLinesLightIcon,
                        leftText = "Report an issue",
                        hasChevron = false,
                        onClick = {
                            if (navController != null) {
                                navController.navigate(Screen.SettingsReportIssue)
                            }
                        },
                    )
                }
                // The footer fills the width so that CenterHorizontally can centre its children.
                // Because the outer column is arranged Top with no weights, it sits right below
                // the rows and is not pinned to the bottom.
                Column(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(Res.drawable.bodyFatMale3),
                        contentDescription = null,
                        modifier = Modifier
                            .size(120.dp),
                    )

                    // For example, versionName "1.2.0" with buildNumber 45 renders "SampleApp
                    // version 1.2.0 (45)".
                    Text(
                        text = "SampleApp version ${appConfig.versionName} (${appConfig.buildNumber})",
                        color = ColorPalette.hover,
                        fontSize = 13.sp,
                    )
                }
            }
        },
    )
}
