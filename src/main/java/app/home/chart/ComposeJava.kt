@file:JvmName("ComposeJava")

package app.home.chart

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Compose's Icon, Modifier.size, Dp and Color constants compile to JVM names Java source cannot
// call; the composable lambdas of this package written in Java reach them through these.

/** Material 3 Icon, with Icon's own defaults. */
@JvmName("icon")
@Composable
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/** [value] dp. */
@JvmName("dp")
fun dp(value: Int): Dp = value.dp

/** Modifier.size. */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** Color.LightGray. */
@JvmName("lightGray")
fun lightGray(): Color = Color.LightGray
