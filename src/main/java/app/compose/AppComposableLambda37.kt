/*
 * Decodes the back-stack entry into a Screen.Lesson route and opens LessonScreen with the route's
 * id parsed as a UUID.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.screens.LessonScreen
import java.util.UUID

/**
 * A malformed id makes UUID.fromString throw IllegalArgumentException.
 */
val AppComposableLambda37: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val lesson = navBackStackEntry.toRoute<Screen.Lesson>()
    LessonScreen(UUID.fromString(lesson.id))
}
