package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsBuddiesScreen
import kotlin.Unit

/**
 * GridScreen - Buddies settings screen without arguments
 */
internal val HistoryScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsBuddiesScreen()
}
