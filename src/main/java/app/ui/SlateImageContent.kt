/*
 * Renders the content slot of a subcomposed async image according to the painter's loading state:
 * a centred accent spinner while loading, a centred warning icon on failure, and the loaded image
 * otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.icons.TriangleExclamationIcon
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

internal object SlateImageContent {
    @Composable
    fun Content(scope: SubcomposeAsyncImageScope) {
        // Collecting the painter's state flow makes this composable recompose whenever loading
        // moves between states.
        val state by scope.painter.state.collectAsState()
        // Any state other than Loading or Error, including Success and Empty, falls through to the
        // real image content.
        when (state) {
            is AsyncImagePainter.State.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(44.dp),
                    color = ColorPalette.accent,
                    trackColor = Color.Transparent
                )
            }

            is AsyncImagePainter.State.Error -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The icon fills half of the box in each dimension and is decorative, so it has no
                // content description.
                Icon(
                    imageVector = AppIcons.TriangleExclamationIcon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(.5f),
                    tint = ColorPalette.error
                )
            }

            else -> scope.SubcomposeAsyncImageContent()
        }
    }
}
