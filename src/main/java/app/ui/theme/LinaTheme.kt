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

/** The Material colour scheme, taken from the palette. */
fun themeColors(): ColorScheme = lightColorScheme(
    primary = ColorPalette.primary,
    onPrimary = Color.White,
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
