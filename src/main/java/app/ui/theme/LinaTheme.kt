package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.ColorPalette

/** The app's theme as the activity applies it. */
@Composable
fun LinaTheme(content: @Composable () -> Unit) = AppTheme(content)

/**
 * The Material colour scheme, taken from the palette. Material's primary fills the buttons that
 * keep its default container, such as SecondaryButton, whose label is the palette's primary, so
 * it is the muted field tone.
 */
fun themeColors(): ColorScheme = lightColorScheme(
    primary = ColorPalette.muted,
    onPrimary = ColorPalette.primary,
    background = ColorPalette.background,
    onBackground = ColorPalette.text,
    surface = ColorPalette.surface,
    onSurface = ColorPalette.onSurface,
    error = ColorPalette.validation
)

// The font family locals of FontDefaults, read as top-level names.
val LocalFontFamilyText: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyText
val LocalFontFamilyCondensed: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyCondensed

/** The display names of form fields, by field key; none unless a screen provides them. */
val LocalFieldNames: ProvidableCompositionLocal<Map<String, String>> =
    androidx.compose.runtime.staticCompositionLocalOf { emptyMap() }
