/*
 * Shows the home destination: the entry's arguments (an empty Bundle when absent) are decoded with
 * the destination's declared argument types into a Home route by decodeArgs, and HomeScreen is
 * composed with this animation scope provided.
 */
package app.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.account.Screen.Home
import app.screens.HomeScreen
import kotlin.Unit

/**
 * ProfileArgs - Home screen with tab arguments
 */
internal val ProfileArgsLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val args = entry.arguments ?: Bundle()
    val schema = entry.destination.arguments.mapValues { it.value.type }
    val screen = decodeArgs(Home.serializer(), args, schema)

    // Exposes this animation scope to the screen content
    CompositionLocalProvider(animatedContentScopeLocal provides this) {
        // The arguments are positional: the initial tab comes first, then whether to ask for
        // notification permission.
        HomeScreen(screen.initialTab, screen.shouldRequestNotificationPermission)
    }
}
