/*
 * Builds one wordmark vector image from six filled paths and caches it in a file-private variable,
 * so the getter of icon constructs the ImageVector on its first read and returns that same object
 * afterwards. All paths share one opaque fill and have no stroke. Their x ranges do not overlap,
 * so the order in which they are added does not change the drawn result. Coordinates are in a 108
 * by 24 viewport that matches the default dp size, so one viewport unit maps to one dp unless a
 * caller resizes the image.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val icon: ImageVector
    get() {
        // The early return lets later reads skip rebuilding all six paths; the !! is needed
        // because Kotlin cannot smart-cast a mutable top-level property to non-null.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // Viewport width and height equal the default dp size, so at default size a coordinate
        // like 34.3 lands 34.3 dp from the left edge; every coordinate below stays inside 0..108
        // by 0..24, the largest being 107.19 and 23.52.
        cachedIcon = ImageVector.Builder(
            name = "Wordmark",
            defaultWidth = 108.dp,
            defaultHeight = 24.dp,
            viewportWidth = 108f,
            viewportHeight = 24f
        ).apply {
            // Path 1: Circle "O"
            path(
                fill = SolidColor(Color(0xFF01BAF1)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Outer contour of the ring, traced from its rightmost point (34.3, 9.09) down to
                // the bottom (26.03, 17.63), left to (17.77, 9.09), up to the top at y 0.52 and
                // back, which is clockwise with y pointing down; the ring is 16.53 wide and 17.11
                // tall.
                moveTo(34.3f, 9.09f)
                curveTo(34.3f, 10.3f, 34.08f, 11.43f, 33.65f, 12.47f)
                curveTo(33.22f, 13.51f, 32.63f, 14.41f, 31.88f, 15.18f)
                curveTo(31.14f, 15.93f, 30.26f, 16.53f, 29.25f, 16.98f)
                curveTo(28.26f, 17.41f, 27.18f, 17.63f, 26.03f, 17.63f)
                curveTo(24.9f, 17.63f, 23.82f, 17.41f, 22.82f, 16.98f)
                curveTo(21.82f, 16.53f, 20.94f, 15.93f, 20.19f, 15.18f)
                curveTo(19.44f, 14.41f, 18.85f, 13.51f, 18.42f, 12.47f)
                curveTo(17.99f, 11.43f, 17.77f, 10.3f, 17.77f, 9.09f)
                curveTo(17.77f, 7.86f, 17.99f, 6.72f, 18.42f, 5.67f)
                curveTo(18.85f, 4.62f, 19.44f, 3.72f, 20.19f, 2.97f)
                curveTo(20.94f, 2.2f, 21.82f, 1.6f, 22.82f, 1.17f)
                curveTo(23.82f, 0.74f, 24.9f, 0.52f, 26.03f, 0.52f)
                curveTo(27.18f, 0.52f, 28.26f, 0.73f, 29.25f, 1.14f)
                curveTo(30.26f, 1.54f, 31.14f, 2.12f, 31.88f, 2.88f)
                curveTo(32.63f, 3.62f, 33.22f, 4.52f, 33.65f, 5.58f)
                curveTo(34.08f, 6.63f, 34.3f, 7.8f, 34.3f, 9.09f)
                close()
                // The inner contour runs the other way, from the right (30.15, 9.09) up to the top
                // first, so under the default non-zero fill rule the windings cancel inside it and
                // it stays a hole; the wall is 34.3 - 30.15 = 4.15 units thick on the right.
                moveTo(30.15f, 9.09f)
                curveTo(30.15f, 8.42f, 30.03f, 7.82f, 29.81f, 7.29f)
                curveTo(29.6f, 6.75f, 29.31f, 6.28f, 28.94f, 5.9f)
                curveTo(28.56f, 5.51f, 28.13f, 5.21f, 27.62f, 5.01f)
                curveTo(27.13f, 4.8f, 26.6f, 4.69f, 26.03f, 4.69f)
                curveTo(25.47f, 4.69f, 24.94f, 4.8f, 24.43f, 5.01f)
                curveTo(23.94f, 5.21f, 23.51f, 5.51f, 23.13f, 5.9f)
                curveTo(22.77f, 6.28f, 22.48f, 6.75f, 22.27f, 7.29f)
                curveTo(22.06f, 7.82f, 21.95f, 8.42f, 21.95f, 9.09f)
                curveTo(21.95f, 9.71f, 22.06f, 10.29f, 22.27f, 10.83f)
                curveTo(22.48f, 11.36f, 22.77f, 11.82f, 23.13f, 12.22f)
                curveTo(23.51f, 12.61f, 23.94f, 12.92f, 24.43f, 13.15f)
                curveTo(24.94f, 13.37f, 25.47f, 13.49f, 26.03f, 13.49f)
                curveTo(26.6f, 13.49f, 27.13f, 13.38f, 27.62f, 13.17f)
                curveTo(28.13f, 12.96f, 28.56f, 12.66f, 28.94f, 12.28f)
                curveTo(29.31f, 11.89f, 29.6f, 11.43f, 29.81f, 10.89f)
                curveTo(30.03f, 10.34f, 30.15f, 9.74f, 30.15f, 9.09f)
                close()
            }
            // Path 2: "y"
            path(
                fill = SolidColor(Color(0xFF01BAF1)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Starts at the bottom-left of the descender at y 23.49, near the 23.52 bottom of
                // the curve that later returns here.
                moveTo(41.02f, 23.49f)
                verticalLineTo(19.33f)
                lineTo(43.32f, 19.36f)
                curveTo(43.72f, 19.36f, 44.11f, 19.3f, 44.48f, 19.17f)
                curveTo(44.86f, 19.04f, 45.2f, 18.86f, 45.51f, 18.62f)
                curveTo(45.83f, 18.39f, 46.12f, 18.11f, 46.36f, 17.79f)
                curveTo(46.6f, 17.48f, 46.8f, 17.14f, 46.95f, 16.76f)
                // From here two curves run back left to (44.15, 17.63), tracing the underside of
                // the bowl before the outline climbs the left arm.
                curveTo(46.49f, 16.96f, 46.03f, 17.15f, 45.56f, 17.34f)
                curveTo(45.09f, 17.53f, 44.62f, 17.63f, 44.15f, 17.63f)
                curveTo(43.15f, 17.63f, 42.22f, 17.45f, 41.34f, 17.1f)
                curveTo(40.46f, 16.74f, 39.69f, 16.25f, 39.03f, 15.6f)
                curveTo(38.37f, 14.95f, 37.85f, 14.16f, 37.47f, 13.23f)
                curveTo(37.1f, 12.29f, 36.91f, 11.24f, 36.91f, 10.09f)
                verticalLineTo(1.14f)
                // The left arm's top edge runs from x 36.91 to 41.02, an arm 4.11 wide, close to
                // the 4.15 wall of the rings.
                horizontalLineTo(41.02f)
                verticalLineTo(10.09f)
                curveTo(41.02f, 10.66f, 41.1f, 11.16f, 41.26f, 11.6f)
                curveTo(41.44f, 12.02f, 41.66f, 12.38f, 41.94f, 12.67f)
                curveTo(42.23f, 12.95f, 42.55f, 13.16f, 42.93f, 13.3f)
                curveTo(43.31f, 13.45f, 43.72f, 13.52f, 44.15f, 13.52f)
                curveTo(44.57f, 13.52f, 44.97f, 13.42f, 45.35f, 13.23f)
                curveTo(45.73f, 13.03f, 46.06f, 12.77f, 46.34f, 12.44f)
                curveTo(46.62f, 12.12f, 46.85f, 11.76f, 47.01f, 11.35f)
                curveTo(47.17f, 10.94f, 47.25f, 10.52f, 47.25f, 10.09f)
                verticalLineTo(1.14f)
                // The right arm spans 47.25 to 51.4 along the top edge y 1.14, then runs down to
                // 15.28, where the descender curve starts.
                horizontalLineTo(51.4f)
                verticalLineTo(15.28f)
                curveTo(51.39f, 16.42f, 51.17f, 17.49f, 50.74f, 18.49f)
                curveTo(50.31f, 19.48f, 49.71f, 20.36f, 48.96f, 21.1f)
                curveTo(48.21f, 21.85f, 47.34f, 22.44f, 46.34f, 22.87f)
                curveTo(45.35f, 23.3f, 44.28f, 23.52f, 43.14f, 23.52f)
                // The final line returns to the start point, and close() seals the single contour,
                // so this shape has no hole.
                lineTo(41.02f, 23.49f)
                close()
            }
            // Path 3: Circle o
            path(
                fill = SolidColor(Color(0xFF01BAF1)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Same ring as the first path shifted right by 36.45: 70.75 - 34.3 = 36.45 and
                // 62.48 - 26.03 = 36.45, with the same point order and therefore the same winding.
                moveTo(70.75f, 9.09f)
                curveTo(70.75f, 10.3f, 70.53f, 11.43f, 70.1f, 12.47f)
                curveTo(69.66f, 13.51f, 69.07f, 14.41f, 68.33f, 15.18f)
                curveTo(67.58f, 15.93f, 66.71f, 16.53f, 65.7f, 16.98f)
                curveTo(64.7f, 17.41f, 63.63f, 17.63f, 62.48f, 17.63f)
                curveTo(61.34f, 17.63f, 60.27f, 17.41f, 59.26f, 16.98f)
                curveTo(58.26f, 16.53f, 57.39f, 15.93f, 56.63f, 15.18f)
                curveTo(55.89f, 14.41f, 55.3f, 13.51f, 54.86f, 12.47f)
                curveTo(54.43f, 11.43f, 54.21f, 10.3f, 54.21f, 9.09f)
                curveTo(54.21f, 7.86f, 54.43f, 6.72f, 54.86f, 5.67f)
                curveTo(55.3f, 4.62f, 55.89f, 3.72f, 56.63f, 2.97f)
                curveTo(57.39f, 2.2f, 58.26f, 1.6f, 59.26f, 1.17f)
                curveTo(60.27f, 0.74f, 61.34f, 0.52f, 62.48f, 0.52f)
                curveTo(63.63f, 0.52f, 64.7f, 0.73f, 65.7f, 1.14f)
                curveTo(66.71f, 1.54f, 67.58f, 2.12f, 68.33f, 2.88f)
                curveTo(69.07f, 3.62f, 69.66f, 4.52f, 70.1f, 5.58f)
                curveTo(70.53f, 6.63f, 70.75f, 7.8f, 70.75f, 9.09f)
                close()
                // This inner contour is again opposite in direction to its outer one, so it is cut
                // out.
                moveTo(66.59f, 9.09f)
                curveTo(66.59f, 8.42f, 66.48f, 7.82f, 66.26f, 7.29f)
                curveTo(66.05f, 6.75f, 65.75f, 6.28f, 65.38f, 5.9f)
                curveTo(65.01f, 5.51f, 64.57f, 5.21f, 64.07f, 5.01f)
                curveTo(63.57f, 4.8f, 63.04f, 4.69f, 62.48f, 4.69f)
                curveTo(61.92f, 4.69f, 61.38f, 4.8f, 60.88f, 5.01f)
                curveTo(60.38f, 5.21f, 59.95f, 5.51f, 59.58f, 5.9f)
                curveTo(59.22f, 6.28f, 58.93f, 6.75f, 58.72f, 7.29f)
                curveTo(58.51f, 7.82f, 58.4f, 8.42f, 58.4f, 9.09f)
                curveTo(58.4f, 9.71f, 58.51f, 10.29f, 58.72f, 10.83f)
                curveTo(58.93f, 11.36f, 59.22f, 11.82f, 59.58f, 12.22f)
                curveTo(59.95f, 12.61f, 60.38f, 12.92f, 60.88f, 13.15f)
                curveTo(61.38f, 13.37f, 61.92f, 13.49f, 62.48f, 13.49f)
                curveTo(63.04f, 13.49f, 63.57f, 13.38f, 64.07f, 13.17f)
                curveTo(64.57f, 12.96f, 65.01f, 12.66f, 65.38f, 12.28f)
                curveTo(65.75f, 11.89f, 66.05f, 11.43f, 66.26f, 10.89f)
                curveTo(66.48f, 10.34f, 66.59f, 9.74f, 66.59f, 9.09f)
                close()
            }
            // Path 4: y
            path(
                fill = SolidColor(Color(0xFF01BAF1)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Same outline as the second path shifted right by 36.45, for example 77.47 -
                // 41.02 = 36.45.
                moveTo(77.47f, 23.49f)
                verticalLineTo(19.33f)
                lineTo(79.76f, 19.36f)
                curveTo(80.17f, 19.36f, 80.56f, 19.3f, 80.93f, 19.17f)
                curveTo(81.3f, 19.04f, 81.64f, 18.86f, 81.96f, 18.62f)
                curveTo(82.28f, 18.39f, 82.56f, 18.11f, 82.8f, 17.79f)
                curveTo(83.04f, 17.48f, 83.24f, 17.14f, 83.39f, 16.76f)
                curveTo(82.94f, 16.96f, 82.47f, 17.15f, 82.0f, 17.34f)
                curveTo(81.54f, 17.53f, 81.07f, 17.63f, 80.6f, 17.63f)
                curveTo(79.6f, 17.63f, 78.66f, 17.45f, 77.79f, 17.1f)
                curveTo(76.91f, 16.74f, 76.14f, 16.25f, 75.47f, 15.6f)
                curveTo(74.82f, 14.95f, 74.3f, 14.16f, 73.92f, 13.23f)
                curveTo(73.54f, 12.29f, 73.36f, 11.24f, 73.36f, 10.09f)
                verticalLineTo(1.14f)
                horizontalLineTo(77.47f)
                verticalLineTo(10.09f)
                curveTo(77.47f, 10.66f, 77.55f, 11.16f, 77.71f, 11.6f)
                curveTo(77.88f, 12.02f, 78.11f, 12.38f, 78.39f, 12.67f)
                curveTo(78.67f, 12.95f, 79.0f, 13.16f, 79.37f, 13.3f)
                curveTo(79.75f, 13.45f, 80.16f, 13.52f, 80.6f, 13.52f)
                curveTo(81.02f, 13.52f, 81.42f, 13.42f, 81.79f, 13.23f)
                curveTo(82.17f, 13.03f, 82.5f, 12.77f, 82.79f, 12.44f)
                curveTo(83.07f, 12.12f, 83.29f, 11.76f, 83.45f, 11.35f)
                curveTo(83.61f, 10.94f, 83.69f, 10.52f, 83.69f, 10.09f)
                verticalLineTo(1.14f)
                horizontalLineTo(87.85f)
                verticalLineTo(15.28f)
                curveTo(87.84f, 16.42f, 87.62f, 17.49f, 87.18f, 18.49f)
                curveTo(86.75f, 19.48f, 86.16f, 20.36f, 85.4f, 21.1f)
                curveTo(84.66f, 21.85f, 83.78f, 22.44f, 82.79f, 22.87f)
                curveTo(81.79f, 23.3f, 80.72f, 23.52f, 79.58f, 23.52f)
                lineTo(77.47f, 23.49f)
                close()
            }
            // Path 5: Circle O
            path(
                fill = SolidColor(Color(0xFF01BAF1)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Third copy of the ring, shifted 72.89 from the first (107.19 - 34.3), which is
                // about twice the 36.45 step.
                moveTo(107.19f, 9.09f)
                curveTo(107.19f, 10.3f, 106.97f, 11.43f, 106.54f, 12.47f)
                curveTo(106.11f, 13.51f, 105.52f, 14.41f, 104.77f, 15.18f)
                curveTo(104.03f, 15.93f, 103.15f, 16.53f, 102.14f, 16.98f)
                curveTo(101.14f, 17.41f, 100.07f, 17.63f, 98.92f, 17.63f)
                curveTo(97.79f, 17.63f, 96.71f, 17.41f, 95.71f, 16.98f)
                curveTo(94.71f, 16.53f, 93.83f, 15.93f, 93.08f, 15.18f)
                curveTo(92.33f, 14.41f, 91.74f, 13.51f, 91.31f, 12.47f)
                curveTo(90.87f, 11.43f, 90.66f, 10.3f, 90.66f, 9.09f)
                curveTo(90.66f, 7.86f, 90.87f, 6.72f, 91.31f, 5.67f)
                curveTo(91.74f, 4.62f, 92.33f, 3.72f, 93.08f, 2.97f)
                curveTo(93.83f, 2.2f, 94.71f, 1.6f, 95.71f, 1.17f)
                curveTo(96.71f, 0.74f, 97.79f, 0.52f, 98.92f, 0.52f)
                curveTo(100.07f, 0.52f, 101.14f, 0.73f, 102.14f, 1.14f)
                curveTo(103.15f, 1.54f, 104.03f, 2.12f, 104.77f, 2.88f)
                curveTo(105.52f, 3.62f, 106.11f, 4.52f, 106.54f, 5.58f)
                curveTo(106.97f, 6.63f, 107.19f, 7.8f, 107.19f, 9.09f)
                close()
                // Reversed inner contour that forms the hole of this ring.
                moveTo(103.03f, 9.09f)
                curveTo(103.03f, 8.42f, 102.92f, 7.82f, 102.7f, 7.29f)
                curveTo(102.49f, 6.75f, 102.2f, 6.28f, 101.82f, 5.9f)
                curveTo(101.45f, 5.51f, 101.01f, 5.21f, 100.51f, 5.01f)
                curveTo(100.02f, 4.8f, 99.49f, 4.69f, 98.92f, 4.69f)
                curveTo(98.36f, 4.69f, 97.83f, 4.8f, 97.32f, 5.01f)
                curveTo(96.83f, 5.21f, 96.4f, 5.51f, 96.02f, 5.9f)
                curveTo(95.66f, 6.28f, 95.37f, 6.75f, 95.16f, 7.29f)
                curveTo(94.95f, 7.82f, 94.84f, 8.42f, 94.84f, 9.09f)
                curveTo(94.84f, 9.71f, 94.95f, 10.29f, 95.16f, 10.83f)
                curveTo(95.37f, 11.36f, 95.66f, 11.82f, 96.02f, 12.22f)
                curveTo(96.4f, 12.61f, 96.83f, 12.92f, 97.32f, 13.15f)
                curveTo(97.83f, 13.37f, 98.36f, 13.49f, 98.92f, 13.49f)
                curveTo(99.49f, 13.49f, 100.02f, 13.38f, 100.51f, 13.17f)
                curveTo(101.01f, 12.96f, 101.45f, 12.66f, 101.82f, 12.28f)
                curveTo(102.2f, 11.89f, 102.49f, 11.43f, 102.7f, 10.89f)
                curveTo(102.92f, 10.34f, 103.03f, 9.74f, 103.03f, 9.09f)
                close()
            }
            // Path 6: "N"
            path(
                fill = SolidColor(Color(0xFF01BAF1)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Added last but placed leftmost: its x range 0.32 to 14.81 ends before the first
                // ring starts at 17.77, so drawing order does not matter.
                moveTo(4.78f, 1.14f)
                // Both control points of this cubic lie on the line from (4.78, 1.14) to (4.78,
                // 2.0), so it draws a straight vertical segment 0.86 units long.
                curveTo(4.78f, 1.14f, 4.78f, 1.57f, 4.78f, 2.0f)
                curveTo(5.23f, 1.81f, 5.69f, 1.62f, 6.17f, 1.43f)
                curveTo(6.63f, 1.24f, 7.1f, 1.14f, 7.57f, 1.14f)
                curveTo(8.57f, 1.14f, 9.51f, 1.32f, 10.38f, 1.67f)
                curveTo(11.26f, 2.02f, 12.03f, 2.52f, 12.7f, 3.17f)
                curveTo(13.35f, 3.82f, 13.87f, 4.61f, 14.25f, 5.54f)
                curveTo(14.63f, 6.48f, 14.81f, 7.52f, 14.81f, 8.68f)
                // The right stem spans x 10.7 to 14.81 and reaches y 17.63, the same bottom as the
                // rings.
                verticalLineTo(17.63f)
                horizontalLineTo(10.7f)
                lineTo(10.7f, 8.68f)
                curveTo(10.7f, 8.11f, 10.62f, 7.61f, 10.46f, 7.17f)
                curveTo(10.29f, 6.75f, 10.06f, 6.39f, 9.78f, 6.1f)
                curveTo(9.5f, 5.82f, 9.17f, 5.61f, 8.8f, 5.46f)
                curveTo(8.41f, 5.32f, 8.01f, 5.25f, 7.57f, 5.25f)
                curveTo(7.15f, 5.25f, 6.75f, 5.35f, 6.38f, 5.54f)
                curveTo(6.0f, 5.74f, 5.66f, 6.0f, 5.38f, 6.33f)
                curveTo(5.1f, 6.65f, 4.88f, 7.01f, 4.72f, 7.41f)
                curveTo(4.56f, 7.83f, 4.48f, 8.25f, 4.48f, 8.68f)
                // Bottom of the left stem, 4.48 - 0.32 = 4.16 wide.
                lineTo(4.48f, 17.63f)
                horizontalLineTo(0.32f)
                lineTo(0.32f, 3.48f)
                // A nearly straight curve back up to the top-left corner (0.32, 1.14); its last
                // control point and endpoint coincide.
                curveTo(0.33f, 2.35f, 0.32f, 1.14f, 0.32f, 1.14f)
                lineTo(4.78f, 1.14f)
                close()
            }
        }.build()
        // Returns the freshly stored instance, so the first caller gets the same object that later
        // reads return.
        return cachedIcon!!
    }

/**
 * Holds the built icon for the icon getter; it starts null, is assigned on first read, and nothing
 * here resets it.
 */
private var cachedIcon: ImageVector? = null
