package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/** Placeholder art for a sign-in provider's logo: one solid disc filling the viewport. */
private fun logoPlaceholder(name: String, color: Color): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(color)) {
            moveTo(12f, 2f)
            arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 22f)
            arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 2f)
            close()
        }
    }.build()

/** The Google logo of the Google sign-in button (placeholder art). */
val GoogleLogo: ImageVector by lazy { logoPlaceholder("GoogleLogo", Color(0xFF4285F4)) }

private val appleLogoVector: ImageVector by lazy { logoPlaceholder("Apple.logo", Color.White) }

/** The Apple logo of the Apple sign-in button (placeholder art). */
@Composable
fun appleLogo(): Painter = rememberVectorPainter(appleLogoVector)

/**
 * A filled disc over the whole box, shaded from [color] at the top to a lighter tone of it at the
 * bottom; the default avatar stacks these as its rings.
 */
@Composable
fun GradientTrack(color: Color = ColorPalette.surface) {
    Box(
        Modifier
            .fillMaxSize()
            .clip(CircleShape)
            .background(Brush.verticalGradient(listOf(color, color.copy(alpha = 0.8f))), CircleShape)
    )
}

/** The "more" glyph (placeholder art: one bar where the three dots go). */
val moreHorizVector: ImageVector by lazy {
    ImageVector.Builder(
        name = "more_horiz",
        defaultWidth = 40.dp,
        defaultHeight = 40.dp,
        viewportWidth = 40f,
        viewportHeight = 40f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(6.4f, 17.6f)
            lineTo(33.6f, 17.6f)
            lineTo(33.6f, 22.4f)
            lineTo(6.4f, 22.4f)
            close()
        }
    }.build()
}

@Composable
fun rememberMoreHoriz(): Painter = rememberVectorPainter(moreHorizVector)

/** The "More actions" icon. */
@Composable
fun MoreIcon() {
    androidx.compose.material3.Icon(painter = rememberMoreHoriz(), contentDescription = "More actions")
}
