/*
 * Holds one shared composable lambda that renders a hint row: small disabled-colour text,
 * left-aligned and vertically centred with a little vertical padding, followed by fixed trailing
 * space.
 */
package stats

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette

internal object ComposableSingletons {
    /**
     * Declaring it as a val inside an object keeps a single lambda instance. Its
     * AnimatedVisibilityScope receiver means it can only be invoked as animated-visibility
     * content.
     */
    val lambda1: @Composable() (AnimatedVisibilityScope.() -> Unit) =
        {
            Row(
                Modifier.padding(vertical = 4.dp),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                Text(
                    text = "Tap any of the boxes to view more stats",
                    color = ColorPalette.disabled,
                    fontSize = 13.sp
                )
                // Adds a fixed 12dp gap after the text at the row's end.
                Spacer(Modifier.width(12.dp))
            }
        }
}
