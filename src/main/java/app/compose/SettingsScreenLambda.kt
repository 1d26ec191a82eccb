package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsScreen
import kotlin.Unit

/**
 * EmptyScreen - Settings screen with no arguments
 */
internal val SettingsScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsScreen()
}
