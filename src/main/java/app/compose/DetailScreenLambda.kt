package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsAccountScreen
import kotlin.Unit

/**
 * DetailScreen - Account settings screen without arguments
 */
internal val DetailScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsAccountScreen()
}
