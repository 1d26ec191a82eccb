package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.FontDefaults

/** The design systems the theme can follow. */
enum class DesignSystem { Material3 }

/** Colours and type of the theme. */
class ThemeSpec(val colorScheme: ColorScheme, val typography: Typography)

/** Applies a ThemeSpec through the Material theme. */
@Composable
fun ThemeProvider(typography: ThemeSpec, content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = typography.colorScheme, typography = typography.typography, content = content)

// The font family locals of FontDefaults under the names the screens read.
val LocalFontFamily: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyText
val LocalFontFamilyRounded: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyRounded
