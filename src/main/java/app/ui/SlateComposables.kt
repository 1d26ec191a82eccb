/*
 * Holds a reusable image-slot lambda that delegates rendering to SlateImageContent with its
 * receiver scope.
 */
package app.ui

import androidx.compose.runtime.Composable
import coil3.compose.SubcomposeAsyncImageScope

object SlateComposables {
    val contentLambda: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        SlateImageContent.Content(scope = this)
    }
}
