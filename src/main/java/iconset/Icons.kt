/*
 * Camera, Close, ImageLight and MessageLines as properties of the shared icon holder, each
 * forwarding to the app glyph of the same name.
 */
package iconset

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.Camera as CameraGlyph
import app.icons.Close as CloseGlyph
import app.icons.ImageLight as ImageLightGlyph
import app.icons.MessageLines as MessageLinesGlyph

val AppIcons.Camera: ImageVector get() = CameraGlyph
val AppIcons.Close: ImageVector get() = CloseGlyph
val AppIcons.ImageLight: ImageVector get() = ImageLightGlyph
val AppIcons.MessageLines: ImageVector get() = MessageLinesGlyph
