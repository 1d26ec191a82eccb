package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.screens.LessonScreen
import i5.a_2
import kotlin.jvm.functions.Function4

/**
 * The entry must belong to a Screen.Lesson destination, since toRoute decodes that type from the
 * entry's arguments. The id goes through a_2.b before it reaches the screen.
 */
val AppComposableLambda37: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = { _, navBackStackEntry, composer, _ ->
    val lesson = navBackStackEntry.toRoute<Screen.Lesson>()
    LessonScreen(a_2.b(lesson.id), composer, 0)
    Unit
}
