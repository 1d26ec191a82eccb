package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsRemindersScreen
import kotlin.Unit

/**
 * EmptyScreen - Reminders screen without arguments
 */
internal val SummaryScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsRemindersScreen()
}
