/*
 * Navigation destination content that ignores its animation scope and back-stack entry and just
 * renders EditPlanMenuContent.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import editplan.EditPlanMenuContent

object InfoScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) = EditPlanMenuContent()
}
