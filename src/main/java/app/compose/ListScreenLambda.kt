package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsReportIssueScreen
import kotlin.Unit

/**
 * ListScreen - Report issue screen without arguments
 */
internal val ListScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsReportIssueScreen()
}
