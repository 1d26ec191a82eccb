/*
 * Builds a 448 by 512 outline bell with a clapper and exposes it on AppIcons. The first read
 * constructs the vector from three subpaths and stores it in a file-private field. Later reads
 * return that cached instance. Because the path uses the default NonZero fill, the hollow inside
 * the bell depends on the inner subpath winding opposite to the outer one.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.bellLight: ImageVector
        get() {
            // !! is needed because Kotlin cannot smart-cast this mutable top-level var.
            if (_bellLight != null) return _bellLight!!

            _bellLight = ImageVector.Builder(
                name = "BellLight",
                defaultWidth =   448.dp,
                defaultHeight =  512.dp,
                viewportWidth =  448f,
                viewportHeight = 512f
            ).apply {

                path(fill = SolidColor(Color(0xFF000000))) {
                    // The outer outline starts at the left of a rounded stem (x 208 to 240, top at
                    // y 0) and runs clockwise on screen. It passes shoulders at x 64 and 384 near
                    // y 192 and flares into a skirt whose bottom edge lies at y 416, with corners
                    // of radius about 44.3.
                    moveTo(208f, 16f)
                    curveToRelative(0f, -8.8f, 7.2f, -16f, 16f, -16f)
                    reflectiveCurveToRelative(16f, 7.2f, 16f, 16f)
                    // The stem goes down only 16.8 units, to y 32.8, where the right dome curve
                    // begins. The left dome curve ends at the same height before closing back up
                    // the stem.
                    lineToRelative(0f, 16.8f)
                    curveToRelative(80.9f, 8f, 144f, 76.2f, 144f, 159.2f)
                    lineToRelative(0f, 29.1f)
                    curveToRelative(0f, 43.7f, 17.4f, 85.6f, 48.3f, 116.6f)
                    lineToRelative(2.8f, 2.8f)
                    curveToRelative(8.3f, 8.3f, 13f, 19.6f, 13f, 31.3f)
                    curveToRelative(0f, 24.5f, -19.8f, 44.3f, -44.3f, 44.3f)
                    lineTo(44.3f, 416f)
                    curveTo(19.8f, 416f, 0f, 396.2f, 0f, 371.7f)
                    curveToRelative(0f, -11.7f, 4.7f, -23f, 13f, -31.3f)
                    lineToRelative(2.8f, -2.8f)
                    curveTo(46.6f, 306.7f, 64f, 264.8f, 64f, 221.1f)
                    lineTo(64f, 192f)
                    curveToRelative(0f, -83f, 63.1f, -151.2f, 144f, -159.2f)
                    lineTo(208f, 16f)
                    close()
                    // The inner subpath starts at the top of the hollow (224, 64) and traces a
                    // dome of radius 128 with a flat base at y 384, about 32 units inside the
                    // outer edge. It runs counterclockwise, opposite to the outer outline, so
                    // under NonZero it is cut out as a hole.
                    moveTo(224f, 64f)
                    curveTo(153.3f, 64f, 96f, 121.3f, 96f, 192f)
                    lineToRelative(0f, 29.1f)
                    curveToRelative(0f, 52.2f, -20.7f, 102.3f, -57.7f, 139.2f)
                    lineTo(35.6f, 363f)
                    curveToRelative(-2.3f, 2.3f, -3.6f, 5.4f, -3.6f, 8.7f)
                    curveToRelative(0f, 6.8f, 5.5f, 12.3f, 12.3f, 12.3f)
                    lineToRelative(359.4f, 0f)
                    curveToRelative(6.8f, 0f, 12.3f, -5.5f, 12.3f, -12.3f)
                    curveToRelative(0f, -3.3f, -1.3f, -6.4f, -3.6f, -8.7f)
                    lineToRelative(-2.8f, -2.8f)
                    curveToRelative(-36.9f, -36.9f, -57.7f, -87f, -57.7f, -139.2f)
                    lineToRelative(0f, -29.1f)
                    curveToRelative(0f, -70.7f, -57.3f, -128f, -128f, -128f)
                    close()
                    // The clapper is a separate closed band below the bell. Its inner arc meets
                    // (224, 480) and its outer arc reaches (224, 512). Both arcs end in rounded
                    // caps around x 163.6 and 284.4, giving a stroke 32 units thick.
                    moveTo(193.8f, 458.7f)
                    curveToRelative(4.4f, 12.4f, 16.3f, 21.3f, 30.2f, 21.3f)
                    reflectiveCurveToRelative(25.8f, -8.9f, 30.2f, -21.3f)
                    curveToRelative(2.9f, -8.3f, 12.1f, -12.7f, 20.4f, -9.8f)
                    reflectiveCurveToRelative(12.7f, 12.1f, 9.8f, 20.4f)
                    curveTo(275.6f, 494.2f, 251.9f, 512f, 224f, 512f)
                    reflectiveCurveToRelative(-51.6f, -17.8f, -60.4f, -42.7f)
                    curveToRelative(-2.9f, -8.3f, 1.4f, -17.5f, 9.8f, -20.4f)
                    reflectiveCurveToRelative(17.5f, 1.4f, 20.4f, 9.8f)
                    close()
                }
            }.build()

            return _bellLight!!
        }

private var _bellLight: ImageVector? = null
