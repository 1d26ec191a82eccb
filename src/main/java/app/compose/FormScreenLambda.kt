package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsDeleteAccountScreen
import kotlin.Unit

/**
 * ConfirmScreen - Delete account screen without arguments
 */
internal val FormScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsDeleteAccountScreen()
}
