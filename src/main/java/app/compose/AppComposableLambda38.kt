/*
 * Navigation destination content that ignores its back-stack entry and shows JourneyStartScreen
 * with no arguments.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.JourneyStartScreen

val AppComposableLambda38: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    JourneyStartScreen()
}
