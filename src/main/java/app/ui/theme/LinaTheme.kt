package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The app's theme as the activity applies it. */
@Composable
fun LinaTheme(content: @Composable () -> Unit) = AppTheme(content)

/**
 * The Material colour scheme: the theme's own colour table, whose first entries follow Material's
 * light scheme (primary, secondary, tertiary and error groups of four, then background, surface,
 * outline, scrim, the inverse colours and the surface levels).
 */
fun themeColors(): ColorScheme = lightColorScheme(
    primary = themeColor(ColorPalette.color1),
    onPrimary = themeColor(ColorPalette.color2),
    primaryContainer = themeColor(ColorPalette.color3),
    onPrimaryContainer = themeColor(ColorPalette.color4),
    secondary = themeColor(ColorPalette.color5),
    onSecondary = themeColor(ColorPalette.color6),
    secondaryContainer = themeColor(ColorPalette.color7),
    onSecondaryContainer = themeColor(ColorPalette.color8),
    tertiary = themeColor(ColorPalette.color9),
    onTertiary = themeColor(ColorPalette.color10),
    tertiaryContainer = themeColor(ColorPalette.color11),
    onTertiaryContainer = themeColor(ColorPalette.color12),
    error = themeColor(ColorPalette.color13),
    onError = themeColor(ColorPalette.color14),
    errorContainer = themeColor(ColorPalette.color15),
    onErrorContainer = themeColor(ColorPalette.color16),
    background = themeColor(ColorPalette.color17),
    onBackground = themeColor(ColorPalette.color18),
    surface = themeColor(ColorPalette.color19),
    onSurface = themeColor(ColorPalette.color20),
    surfaceVariant = themeColor(ColorPalette.color21),
    onSurfaceVariant = themeColor(ColorPalette.color22),
    outline = themeColor(ColorPalette.color23),
    outlineVariant = themeColor(ColorPalette.color24),
    scrim = themeColor(ColorPalette.color25),
    inverseSurface = themeColor(ColorPalette.color26),
    inverseOnSurface = themeColor(ColorPalette.color27),
    inversePrimary = themeColor(ColorPalette.color28),
    surfaceDim = themeColor(ColorPalette.color29),
    surfaceBright = themeColor(ColorPalette.color30),
    surfaceContainerLowest = themeColor(ColorPalette.color31),
    surfaceContainerLow = themeColor(ColorPalette.color32),
    surfaceContainer = themeColor(ColorPalette.color33),
    surfaceContainerHigh = themeColor(ColorPalette.color34),
    surfaceContainerHighest = themeColor(ColorPalette.color35),
)

/** A packed colour value of the table, as Java reads it, as a Compose colour. */
private fun themeColor(value: Long) = Color(value.toULong())

// The font family locals of FontDefaults, read as top-level names.
val LocalFontFamilyText: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyText
val LocalFontFamilyCondensed: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyCondensed

/** The display names of form fields, by field key; none unless a screen provides them. */
val LocalFieldNames: ProvidableCompositionLocal<Map<String, String>> =
    androidx.compose.runtime.staticCompositionLocalOf { emptyMap() }
