package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.FontDefaults

// The font family locals of FontDefaults under the names the lesson screens read.
val LocalTitleFontFamily: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyRounded
val LocalDisplayFontFamily: ProvidableCompositionLocal<FontFamily> get() = FontDefaults.LocalFontFamilyCondensed
