/*
 * Lazily builds a 512-unit gear icon as a single black-filled path and caches it in a file-private
 * variable, so the builder runs only while that variable is null. The path has four contours. The
 * gear's outer edge and an inset copy of it together leave a toothed band about 32 units wide, and
 * two circles about (256,256), of radius 88 and 56, leave a ring. Each hollow area comes from
 * contours traced in opposite directions under the NonZero fill rule, so reversing any one contour
 * would fill a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.GearLight: ImageVector
        get() {
            // Returns the cached vector when one exists; otherwise the assignment below builds and
            // stores it before the non-null return at the end.
            if (_GearLight != null) return _GearLight!!
            _GearLight = ImageVector.Builder(
            name = "GearLight", defaultWidth = 512.0.dp, defaultHeight =
                512.0.dp, viewportWidth = 512.0f, viewportHeight = 512.0f
        ).apply {
                // Color(0xff000000) is opaque black. With stroke set to null, the zero line width
                // and the miter limit of 4 are unused.
                path(fill = SolidColor(Color(0xff000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                        4.0f, pathFillType = PathFillType.NonZero) {
                    // Inner contour, traced clockwise on screen, starting at the left corner of
                    // the top tooth. The next three curves run to (225.7,34), (256,32) and
                    // (286.3,32), which gives the tooth a shallow rounded top about 32 units below
                    // the outer contour's top at y 0.
                    moveTo(223.3f, 37.8f)
                    curveToRelative(0.4f, -1.5f, 1.3f, -2.8f, 2.4f, -3.8f)
                    curveToRelative(9.9f, -1.3f, 20.0f, -2.0f, 30.3f, -2.0f)
                    // A reflective curve mirrors the previous control point through the current
                    // point, so the tooth top continues without a kink. The bottom tooth and the
                    // left and right flats use the same pairing.
                    reflectiveCurveToRelative(20.4f, 0.7f, 30.3f, 2.0f)
                    curveToRelative(1.1f, 1.0f, 1.9f, 2.3f, 2.4f, 3.8f)
                    // Runs down the right flank of the top tooth; the curves after it bend through
                    // the root and across to the upper-right tooth.
                    lineToRelative(13.7f, 47.7f)
                    curveToRelative(3.5f, 12.1f, 12.2f, 21.1f, 22.5f, 26.1f)
                    curveToRelative(7.6f, 3.6f, 14.8f, 7.8f, 21.7f, 12.5f)
                    curveToRelative(9.4f, 6.5f, 21.7f, 9.5f, 33.9f, 6.5f)
                    // Straight flank up onto the upper-right tooth, which is shaped by plain
                    // curves rather than by a reflective pair.
                    lineToRelative(48.2f, -12.0f)
                    curveToRelative(1.5f, -0.4f, 3.0f, -0.3f, 4.4f, 0.2f)
                    curveToRelative(5.4f, 6.9f, 10.4f, 14.2f, 14.9f, 21.8f)
                    // Short straight piece across the diagonal tooth tip, between its two rounded
                    // corners. The lower-right, lower-left and upper-left teeth each have the same
                    // kind of piece.
                    lineToRelative(4.3f, 7.4f)
                    curveToRelative(4.2f, 7.5f, 7.9f, 15.3f, 11.2f, 23.3f)
                    curveToRelative(-0.3f, 1.5f, -1.0f, 2.9f, -2.1f, 4.0f)
                    // Start of the right flat between teeth. From (426.8,211) the curves reach
                    // (415.5,243.5) and then (416,256), and they mirror down to (426.8,301).
                    lineTo(426.8f, 211.0f)
                    curveToRelative(-8.7f, 9.0f, -12.2f, 21.1f, -11.3f, 32.5f)
                    curveToRelative(0.3f, 4.1f, 0.5f, 8.3f, 0.5f, 12.5f)
                    reflectiveCurveToRelative(-0.2f, 8.4f, -0.5f, 12.5f)
                    curveToRelative(-0.9f, 11.4f, 2.6f, 23.5f, 11.3f, 32.5f)
                    lineToRelative(34.5f, 35.7f)
                    curveToRelative(1.1f, 1.1f, 1.8f, 2.5f, 2.1f, 4.0f)
                    curveToRelative(-3.3f, 8.0f, -7.0f, 15.8f, -11.2f, 23.4f)
                    lineToRelative(-4.2f, 7.3f)
                    curveToRelative(-4.6f, 7.6f, -9.6f, 14.8f, -14.9f, 21.8f)
                    curveToRelative(-1.4f, 0.5f, -2.9f, 0.5f, -4.4f, 0.2f)
                    lineToRelative(-48.2f, -12.0f)
                    curveToRelative(-12.2f, -3.0f, -24.4f, 0.0f, -33.9f, 6.5f)
                    curveToRelative(-6.9f, 4.7f, -14.1f, 8.9f, -21.7f, 12.5f)
                    curveToRelative(-10.3f, 4.9f, -19.1f, 14.0f, -22.5f, 26.1f)
                    lineToRelative(-13.7f, 47.7f)
                    // From here on, the relative offsets are those of the top tooth negated, so
                    // the lower half is the upper half turned 180 degrees about (256,256).
                    // Absolute points follow the same rule; for example, (426.8,211) becomes
                    // (85.2,301).
                    curveToRelative(-0.4f, 1.5f, -1.3f, 2.8f, -2.4f, 3.8f)
                    curveToRelative(-9.9f, 1.3f, -20.0f, 2.0f, -30.3f, 2.0f)
                    reflectiveCurveToRelative(-20.4f, -0.7f, -30.3f, -2.0f)
                    curveToRelative(-1.1f, -1.0f, -1.9f, -2.3f, -2.4f, -3.8f)
                    lineToRelative(-13.7f, -47.7f)
                    curveToRelative(-3.5f, -12.1f, -12.2f, -21.1f, -22.5f, -26.1f)
                    curveToRelative(-7.6f, -3.6f, -14.8f, -7.8f, -21.7f, -12.5f)
                    curveToRelative(-9.4f, -6.5f, -21.7f, -9.5f, -33.9f, -6.5f)
                    lineToRelative(-48.2f, 12.0f)
                    curveToRelative(-1.5f, 0.4f, -3.0f, 0.3f, -4.4f, -0.2f)
                    curveToRelative(-5.4f, -7.0f, -10.4f, -14.2f, -15.0f, -21.8f)
                    lineToRelative(-4.2f, -7.3f)
                    curveToRelative(-4.2f, -7.5f, -7.9f, -15.3f, -11.2f, -23.4f)
                    curveToRelative(0.3f, -1.5f, 1.0f, -2.9f, 2.1f, -4.0f)
                    lineTo(85.2f, 301.0f)
                    curveToRelative(8.7f, -9.0f, 12.2f, -21.1f, 11.3f, -32.5f)
                    curveToRelative(-0.3f, -4.1f, -0.5f, -8.3f, -0.5f, -12.5f)
                    reflectiveCurveToRelative(0.2f, -8.4f, 0.5f, -12.5f)
                    curveToRelative(0.9f, -11.4f, -2.6f, -23.5f, -11.3f, -32.5f)
                    lineTo(50.7f, 175.2f)
                    curveToRelative(-1.1f, -1.1f, -1.8f, -2.5f, -2.1f, -4.0f)
                    curveToRelative(3.3f, -8.0f, 7.0f, -15.8f, 11.2f, -23.4f)
                    lineToRelative(4.2f, -7.3f)
                    curveToRelative(4.6f, -7.6f, 9.6f, -14.8f, 15.0f, -21.8f)
                    curveToRelative(1.4f, -0.5f, 2.9f, -0.5f, 4.4f, -0.2f)
                    lineToRelative(48.2f, 12.0f)
                    curveToRelative(12.2f, 3.0f, 24.4f, 0.0f, 33.9f, -6.5f)
                    curveToRelative(6.9f, -4.7f, 14.1f, -8.9f, 21.7f, -12.5f)
                    curveToRelative(10.3f, -4.9f, 19.1f, -14.0f, 22.5f, -26.1f)
                    lineToRelative(13.7f, -47.7f)
                    close()
                    // Outer contour, starting at the top centre (256,0) and heading left. That is
                    // counter-clockwise on screen and opposite to the inner contour, so NonZero
                    // fills only the band between them.
                    moveTo(256.0f, 0.0f)
                    curveToRelative(-13.0f, 0.0f, -25.9f, 1.0f, -38.4f, 2.9f)
                    curveToRelative(-1.7f, 0.3f, -3.4f, 0.8f, -5.0f, 1.6f)
                    curveToRelative(-9.5f, 4.9f, -16.9f, 13.6f, -20.0f, 24.5f)
                    lineTo(178.9f, 76.7f)
                    curveToRelative(-0.6f, 2.2f, -2.5f, 4.5f, -5.6f, 6.0f)
                    curveToRelative(-9.1f, 4.3f, -17.8f, 9.4f, -26.0f, 15.0f)
                    curveToRelative(-2.8f, 1.9f, -5.8f, 2.4f, -8.0f, 1.8f)
                    lineToRelative(-48.2f, -12.0f)
                    curveTo(80.2f, 84.8f, 69.0f, 86.9f, 60.0f, 92.6f)
                    curveToRelative(-1.5f, 0.9f, -2.8f, 2.1f, -3.9f, 3.5f)
                    curveTo(49.0f, 105.0f, 42.4f, 114.3f, 36.5f, 124.1f)
                    // The straight pieces of 0.1 to 0.2 units on either side of each diagonal
                    // tooth tip join its rounded corners to the straight tip segment, here running
                    // from (36.4,124.4) to (32,132).
                    lineToRelative(-0.1f, 0.3f)
                    lineTo(32.0f, 132.0f)
                    lineToRelative(-0.1f, 0.3f)
                    curveToRelative(-5.4f, 9.8f, -10.2f, 19.9f, -14.3f, 30.4f)
                    curveToRelative(-0.6f, 1.6f, -1.0f, 3.3f, -1.1f, 5.0f)
                    curveToRelative(-0.5f, 10.8f, 3.3f, 21.6f, 11.2f, 29.8f)
                    lineToRelative(34.5f, 35.7f)
                    // Left flat of the outer contour. It reaches (64,256), 32 units outside the
                    // inner flat at x 96, which keeps the band width even between teeth.
                    curveToRelative(1.6f, 1.7f, 2.7f, 4.4f, 2.4f, 7.8f)
                    curveToRelative(-0.4f, 5.0f, -0.6f, 10.0f, -0.6f, 15.0f)
                    reflectiveCurveToRelative(0.2f, 10.1f, 0.6f, 15.0f)
                    curveToRelative(0.3f, 3.4f, -0.8f, 6.2f, -2.4f, 7.8f)
                    lineTo(27.7f, 314.6f)
                    curveToRelative(-7.9f, 8.2f, -11.7f, 19.0f, -11.2f, 29.8f)
                    curveToRelative(0.1f, 1.7f, 0.5f, 3.4f, 1.1f, 5.0f)
                    curveToRelative(4.1f, 10.5f, 8.9f, 20.6f, 14.3f, 30.4f)
                    lineToRelative(0.1f, 0.3f)
                    lineToRelative(4.4f, 7.6f)
                    lineToRelative(0.1f, 0.3f)
                    curveToRelative(5.9f, 9.8f, 12.4f, 19.2f, 19.6f, 28.1f)
                    curveToRelative(1.1f, 1.4f, 2.4f, 2.6f, 3.9f, 3.5f)
                    curveToRelative(9.0f, 5.7f, 20.2f, 7.8f, 31.1f, 5.1f)
                    lineToRelative(48.2f, -12.0f)
                    curveToRelative(2.2f, -0.6f, 5.2f, -0.1f, 8.0f, 1.8f)
                    curveToRelative(8.2f, 5.7f, 16.9f, 10.7f, 26.0f, 15.0f)
                    curveToRelative(3.1f, 1.5f, 4.9f, 3.8f, 5.6f, 6.0f)
                    lineTo(192.6f, 483.0f)
                    curveToRelative(3.1f, 10.8f, 10.5f, 19.5f, 20.0f, 24.5f)
                    curveToRelative(1.6f, 0.8f, 3.2f, 1.4f, 5.0f, 1.6f)
                    // Absolute curve to the bottom centre (256,512), the point mirror of the start
                    // (256,0), so the outer contour touches both the top and bottom edges of the
                    // viewport.
                    curveTo(230.1f, 511.0f, 243.0f, 512.0f, 256.0f, 512.0f)
                    reflectiveCurveToRelative(25.9f, -1.0f, 38.4f, -2.9f)
                    curveToRelative(1.7f, -0.3f, 3.4f, -0.8f, 5.0f, -1.6f)
                    curveToRelative(9.5f, -4.9f, 16.9f, -13.6f, 20.0f, -24.5f)
                    lineToRelative(13.7f, -47.7f)
                    curveToRelative(0.6f, -2.2f, 2.5f, -4.5f, 5.6f, -6.0f)
                    curveToRelative(9.1f, -4.3f, 17.8f, -9.4f, 26.0f, -15.0f)
                    curveToRelative(2.8f, -1.9f, 5.8f, -2.4f, 8.0f, -1.8f)
                    lineToRelative(48.2f, 12.0f)
                    curveToRelative(10.9f, 2.7f, 22.1f, 0.7f, 31.1f, -5.1f)
                    curveToRelative(1.5f, -0.9f, 2.8f, -2.1f, 3.9f, -3.5f)
                    curveToRelative(7.1f, -8.9f, 13.6f, -18.2f, 19.5f, -28.0f)
                    lineToRelative(0.2f, -0.3f)
                    lineTo(480.0f, 380.0f)
                    lineToRelative(0.1f, -0.3f)
                    curveToRelative(5.4f, -9.7f, 10.2f, -19.9f, 14.3f, -30.4f)
                    curveToRelative(0.6f, -1.6f, 1.0f, -3.3f, 1.1f, -5.0f)
                    curveToRelative(0.5f, -10.8f, -3.3f, -21.6f, -11.2f, -29.8f)
                    lineToRelative(-34.5f, -35.7f)
                    curveToRelative(-1.6f, -1.7f, -2.7f, -4.4f, -2.4f, -7.8f)
                    curveToRelative(0.4f, -5.0f, 0.6f, -10.0f, 0.6f, -15.0f)
                    reflectiveCurveToRelative(-0.2f, -10.1f, -0.6f, -15.0f)
                    curveToRelative(-0.3f, -3.4f, 0.8f, -6.2f, 2.4f, -7.8f)
                    lineToRelative(34.5f, -35.7f)
                    curveToRelative(7.9f, -8.2f, 11.7f, -19.0f, 11.2f, -29.8f)
                    curveToRelative(-0.1f, -1.7f, -0.5f, -3.4f, -1.1f, -5.0f)
                    curveToRelative(-4.1f, -10.5f, -8.9f, -20.6f, -14.3f, -30.4f)
                    lineToRelative(-0.1f, -0.3f)
                    lineToRelative(-4.4f, -7.6f)
                    lineToRelative(-0.2f, -0.3f)
                    curveToRelative(-5.9f, -9.8f, -12.4f, -19.2f, -19.5f, -28.0f)
                    curveToRelative(-1.1f, -1.4f, -2.4f, -2.6f, -3.9f, -3.5f)
                    curveToRelative(-9.0f, -5.7f, -20.2f, -7.8f, -31.1f, -5.1f)
                    lineToRelative(-48.2f, 12.0f)
                    curveToRelative(-2.2f, 0.6f, -5.2f, 0.1f, -8.0f, -1.8f)
                    curveToRelative(-8.2f, -5.7f, -16.9f, -10.7f, -26.0f, -15.0f)
                    curveToRelative(-3.1f, -1.5f, -4.9f, -3.8f, -5.6f, -6.0f)
                    lineTo(319.4f, 29.0f)
                    curveToRelative(-3.1f, -10.8f, -10.5f, -19.5f, -20.0f, -24.5f)
                    curveToRelative(-1.6f, -0.8f, -3.2f, -1.4f, -5.0f, -1.6f)
                    // Ends exactly at the start point (256,0), so the close adds no visible
                    // segment.
                    curveTo(281.9f, 1.0f, 269.0f, 0.0f, 256.0f, 0.0f)
                    close()
                    // Circle of radius 56 about (256,256), swept positively, that is clockwise on
                    // screen. Inside it the windings of all contours cancel, which leaves the
                    // centre hole.
                    moveTo(200.0f, 256.0f)
                    arcToRelative(56.0f, 56.0f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                            true, 112.0f, 0.0f)
                    arcToRelative(56.0f, 56.0f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                            true, -112.0f, 0.0f)
                    close()
                    // Circle of radius 88 about (256,256), traced opposite to the radius-56 circle
                    // and in the same direction as the outer contour. It fills the ring between
                    // radius 56 and 88, while the gap between radius 88 and the inner contour
                    // stays empty.
                    moveTo(344.0f, 256.0f)
                    arcToRelative(88.0f, 88.0f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                            false, -176.0f, 0.0f)
                    arcToRelative(88.0f, 88.0f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                            false, 176.0f, 0.0f)
                    close()
                }
            }.build()
            // The assignment above has just stored the built vector, so this returns it.
            return _GearLight!!
        }

/**
 * Cache used by every read of GearLight; it is assigned only by that getter and is not reset
 * anywhere in this file.
 */
private var _GearLight: ImageVector? = null
