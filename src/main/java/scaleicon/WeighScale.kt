/*
 * Exposes the app's scale icon under the name WeighScale.
 */
package scaleicon

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons3.ScaleIcon

val WeighScale: ImageVector get() = ScaleIcon
