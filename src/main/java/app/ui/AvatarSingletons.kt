/*
 * Holds the three avatar renderers as composable lambda values. Each one forwards its scope to the
 * matching object's render function, so every use refers to one stored instance.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import coil3.compose.SubcomposeAsyncImageScope

object AvatarSingletons {

    val avatarImageLambda: @Composable (SubcomposeAsyncImageScope) -> Unit = { AvatarImageLambda.renderImage(it) }
    val avatarBoxLambda: @Composable (BoxWithConstraintsScope) -> Unit = { AvatarBoxLambda.renderBox(it) }
    val avatarVisibilityLambda: @Composable (AnimatedVisibilityScope) -> Unit = { AvatarVisibilityLambda.renderVisibility(it) }

}
