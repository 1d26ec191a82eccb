/*
 * Decodes the back-stack entry into a Screen.FAQ route and opens FAQScreen with the route's id
 * parsed as a UUID.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.screens.FAQScreen as FaqDetailScreen
import java.util.UUID

/**
 * A malformed id makes UUID.fromString throw IllegalArgumentException.
 */
val AppComposableLambda35: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val faq = navBackStackEntry.toRoute<Screen.FAQ>()
    FaqDetailScreen(UUID.fromString(faq.id))
}
