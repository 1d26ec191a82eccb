/*
 * Picks what Coil's SubcomposeAsyncImage draws from the painter's current load state: a spinner
 * while loading, a warning icon on failure, and the loaded image in every other state. The
 * imageLoading lambda is held once in an object-level val and only forwards its receiver to
 * AsyncImageContent.content, which does the state check.
 */
package lanrotix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import icons.SolidIcons
import icons.solid.TriangleExclamation
import app.ui.ColorPalette

object BuddyDayCardSingletons {
    val imageLoading: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        AsyncImageContent.content(this)
    }

    object AsyncImageContent {
        @Composable
        fun content(receiver: SubcomposeAsyncImageScope) {
            // collectAsState turns the painter's state flow into Compose state, so this content
            // recomposes each time the load moves from one state to the next.
            val painterState by receiver.painter.state.collectAsState()

            // The else branch covers every state not matched above, including success and the
            // empty state, and draws the painter's own content for them.
            when (painterState) {
                is AsyncImagePainter.State.Loading -> {
                    Box(contentAlignment = Alignment.Center) {
                        // The spinner has a fixed 44dp size, and the transparent track leaves only
                        // the moving arc visible.
                        CircularProgressIndicator(
                            modifier = Modifier.size(44.dp),
                            color = ColorPalette.onSurfaceVariant,
                            trackColor = Color.Transparent
                        )
                    }
                }
                is AsyncImagePainter.State.Error -> {
                    Box(contentAlignment = Alignment.Center) {
                        // fillMaxSize(0.5f) sizes the icon to half the width and height the image
                        // slot allows, so it scales with the slot.
                        Icon(
                            imageVector = SolidIcons.TriangleExclamation,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(0.5f),
                            tint = ColorPalette.error
                        )
                    }
                }
                else -> {
                    receiver.SubcomposeAsyncImageContent()
                }
            }
        }
    }
}
