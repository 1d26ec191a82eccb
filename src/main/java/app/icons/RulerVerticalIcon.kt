/*
 * Builds a 12 by 24 ruler icon on the first read of rulerVertical, stores it in the file-private
 * cache and returns that same ImageVector later. The viewport matches the default size, so one
 * path unit is one dp at that size. An outer rounded rectangle pairs with an inner contour traced
 * the opposite way, which NonZero filling leaves empty, giving a frame 1.5 units thick with ticks.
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
import app.iconpack.AppIcons

val AppIcons.rulerVertical: ImageVector
    get() {
        // Reuses the vector once it has been built.
        if (cachedVector != null) return cachedVector!!
        cachedVector = ImageVector.Builder(
            name = "ruler-vertical",
            defaultWidth = 12.dp,
            defaultHeight = 24.dp,
            viewportWidth = 12f,
            viewportHeight = 24f,
        ).apply {
            // Every style value is spelled out, but with stroke null the 1.0 stroke width and butt
            // caps draw nothing.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Inner edge, run down the right side first. Each notch leaves x 10.5, goes in to
                // 7.5, turns a half circle of radius 0.75 out to 6.75 and returns, keeping a
                // 1.5-tall tick filled from the right wall; ticks start at y 4.5, 9, 13.5 and 18,
                // 4.5 apart.
                moveTo(9.0f, 1.5f)
                curveTo(9.8297f, 1.5f, 10.5f, 2.1703f, 10.5f, 3.0f)
                verticalLineTo(4.5f)
                horizontalLineTo(7.5f)
                curveTo(7.0875f, 4.5f, 6.75f, 4.8375f, 6.75f, 5.25f)
                curveTo(6.75f, 5.6625f, 7.0875f, 6.0f, 7.5f, 6.0f)
                horizontalLineTo(10.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.5f)
                curveTo(7.0875f, 9.0f, 6.75f, 9.3375f, 6.75f, 9.75f)
                curveTo(6.75f, 10.1625f, 7.0875f, 10.5f, 7.5f, 10.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(13.5f)
                horizontalLineTo(7.5f)
                curveTo(7.0875f, 13.5f, 6.75f, 13.8375f, 6.75f, 14.25f)
                curveTo(6.75f, 14.6625f, 7.0875f, 15.0f, 7.5f, 15.0f)
                horizontalLineTo(10.5f)
                verticalLineTo(18.0f)
                horizontalLineTo(7.5f)
                curveTo(7.0875f, 18.0f, 6.75f, 18.3375f, 6.75f, 18.75f)
                curveTo(6.75f, 19.1625f, 7.0875f, 19.5f, 7.5f, 19.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(21.0f)
                curveTo(10.5f, 21.8297f, 9.8297f, 22.5f, 9.0f, 22.5f)
                horizontalLineTo(3.0f)
                curveTo(2.1703f, 22.5f, 1.5f, 21.8297f, 1.5f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(1.5f, 2.1703f, 2.1703f, 1.5f, 3.0f, 1.5f)
                horizontalLineTo(9.0f)
                close()
                // Outer edge, traced the other way round, with corners rounded over 3 units
                // against 1.5 on the inner edge.
                moveTo(3.0f, 0.0f)
                curveTo(1.3453f, 0.0f, 0.0f, 1.3453f, 0.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(0.0f, 22.6547f, 1.3453f, 24.0f, 3.0f, 24.0f)
                horizontalLineTo(9.0f)
                curveTo(10.6547f, 24.0f, 12.0f, 22.6547f, 12.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(12.0f, 1.3453f, 10.6547f, 0.0f, 9.0f, 0.0f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()
        return cachedVector!!
    }

/**
 * Separate from the equally named caches in the other icon files.
 */
private var cachedVector: ImageVector? = null
