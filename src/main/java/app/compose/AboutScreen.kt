/*
 * Navigation destination content that ignores its animation scope and back-stack entry and just
 * renders EditPlanPause.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import editplan.EditPlanPause

object AboutScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) = EditPlanPause()
}
