/*
 * Picks what an async image slot shows from the painter's current load state: a spinner while
 * loading, a warning icon on failure, and the loaded image otherwise. The painter's state flow is
 * collected as Compose state, so each change of state recomposes this choice.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import app.icons.AppIcons
import app.icons2.TriangleExclamationSolid
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

object AvatarImageLambda {

    @Composable
    fun renderImage(scope: SubcomposeAsyncImageScope) {
        // collectAsState subscribes to the painter's state flow, and reading value here makes the
        // when below run again as loading progresses.
        val state = scope.painter.state.collectAsState().value
        when (state) {
            is  AsyncImagePainter.State.Loading -> {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is a fixed 44 dp with a transparent track, so only the moving
                    // arc is drawn.
                    CircularProgressIndicator(
                        modifier = Modifier.size(44.dp),
                        color = ColorPalette.info,
                        trackColor = Color.Transparent
                    )
                }
            }

            is  AsyncImagePainter.State.Error -> {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    // fillMaxSize(0.5f) makes the warning icon half the width and height the Box
                    // is given.
                    Icon(
                        imageVector = AppIcons.TriangleExclamationSolid,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(0.5f),
                        tint = ColorPalette.selection
                    )
                }
            }

            else -> {
                // Any other state, such as success, draws the painter's own content in place.
                scope.SubcomposeAsyncImageContent()
            }
        }
    }

}
