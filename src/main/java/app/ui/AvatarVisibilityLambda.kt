/*
 * Shows the creator badge inside an animated-visibility scope and does not use the scope itself.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object  AvatarVisibilityLambda {

    @Composable
    fun renderVisibility(scope: AnimatedVisibilityScope) {
        CreatorBadge()
    }

}
