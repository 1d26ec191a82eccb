/*
 * Derives a per-user hue in 0..359 from the id hash for pastel and vivid colors, plus a fallback
 * display name.
 */
package app.apollo

import androidx.compose.ui.graphics.Color
import app.graphql.fragment.UserFields
import kotlin.math.abs

fun UserFields.pastelColor() = Color.hsv(
    (abs(id.hashCode() % 360)).toFloat(),
    0.2f,
    1.0f
)

fun UserFields.vividColor() = Color.hsv(
    (abs(id.hashCode() % 360)).toFloat(),
    0.5f,
    0.9f
)

fun UserFields.displayName() = displayName.ifEmpty { username.capitalize() }
