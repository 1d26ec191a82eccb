package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.screens.DirectMessagesScreen
import kotlin.jvm.functions.Function4

/**
 * Ignores both the scope and the back-stack entry, because the screen takes no route arguments.
 */
val AppComposableLambda4: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = { _, _, composer, _ ->
    DirectMessagesScreen(composer, 0)
    Unit
}
