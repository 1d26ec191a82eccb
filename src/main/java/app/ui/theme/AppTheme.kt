/*
 * Sets up the app's fonts and text defaults and wraps all UI content in them. Three font families
 * are built from the getRobotoFlex, getRobotoSlab and getRobotoCondensed resources, each declared
 * at nine weights from Thin to Black, all Normal style. The families are then handed on in two
 * layers. ThemeProvider receives themeColors() and a Material3 Typography that uses the Flex
 * family, and CompositionLocalProvider supplies all three families, a base text style and
 * selection colors to the content.
 */
package app.ui.theme

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.getRobotoCondensed
import app.resources.getRobotoFlex
import app.resources.getRobotoSlab
import app.ui.ColorPalette
import app.resources.Font
import theme.ThemeProvider
import theme.ThemeSpec

/**
 * Font default styles
 */
private val defaultStyle = Typography()

/**
 * Wraps content in the theme; since it is composable, it must be called from composition,
 * typically around the root of the UI. The font families are rebuilt each time it recomposes,
 * because nothing here remembers them.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {

    // Each of the 27 Font entries below receives this same value. Inside a family, the entries
    // share one font source from the same getter and differ only in the declared weight, which is
    // what Compose matches against when a style asks for, say, FontWeight.Bold.
    val context = Res.font

    // Initialize Roboto Flex font family
    val textFonts = FontFamily(
        Font(getRobotoFlex(context), weight = FontWeight.Thin, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.ExtraLight, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.Light, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.Normal, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.Medium, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.SemiBold, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.Bold, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.ExtraBold, style = FontStyle.Normal),
        Font(getRobotoFlex(context), weight = FontWeight.Black, style = FontStyle.Normal)
    )

    // Initialize Roboto Slab font family
    val roundedFonts = FontFamily(
        Font(getRobotoSlab(context), weight = FontWeight.Thin, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.ExtraLight, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.Light, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.Normal, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.Medium, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.SemiBold, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.Bold, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.ExtraBold, style = FontStyle.Normal),
        Font(getRobotoSlab(context), weight = FontWeight.Black, style = FontStyle.Normal)
    )

    // Initialize Roboto Condensed font family
    val condensedFonts = FontFamily(
        Font(getRobotoCondensed(context), weight = FontWeight.Thin, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.ExtraLight, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.Light, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.Normal, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.Medium, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.SemiBold, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.Bold, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.ExtraBold, style = FontStyle.Normal),
        Font(getRobotoCondensed(context), weight = FontWeight.Black, style = FontStyle.Normal)
    )

    // Each of the fifteen Material3 styles is copied from a fresh Typography() with only
    // fontFamily replaced. Sizes, line heights, weights and letter spacing keep their Material3
    // default values; for example, bodyLarge keeps its default size and only switches to the Flex
    // family.
    ThemeProvider(typography = ThemeSpec(
        themeColors(),
        typography = defaultStyle.copy(
            displayLarge = defaultStyle.displayLarge
                .copy(fontFamily = textFonts),
            displayMedium = defaultStyle.displayMedium
                .copy(fontFamily = textFonts),
            displaySmall = defaultStyle.displaySmall
                .copy(fontFamily = textFonts),
            headlineLarge = defaultStyle.headlineLarge
                .copy(fontFamily = textFonts),
            headlineMedium = defaultStyle.headlineMedium
                .copy(fontFamily = textFonts),
            headlineSmall = defaultStyle.headlineSmall
                .copy(fontFamily = textFonts),
            titleLarge = defaultStyle.titleLarge
                .copy(fontFamily = textFonts),
            titleMedium = defaultStyle.titleMedium
                .copy(fontFamily = textFonts),
            titleSmall = defaultStyle.titleSmall
                .copy(fontFamily = textFonts),
            bodyLarge = defaultStyle.bodyLarge
                .copy(fontFamily = textFonts),
            bodyMedium = defaultStyle.bodyMedium
                .copy(fontFamily = textFonts),
            bodySmall = defaultStyle.bodySmall
                .copy(fontFamily = textFonts),
            labelLarge = defaultStyle.labelLarge
                .copy(fontFamily = textFonts),
            labelMedium = defaultStyle.labelMedium
                .copy(fontFamily = textFonts),
            labelSmall = defaultStyle.labelSmall
                .copy(fontFamily = textFonts)
        )
    ), content = {

        val defaultTextStyle = TextStyle.Default
        CompositionLocalProvider(
            FontDefaults.localFontFamilyRounded provides roundedFonts,
            FontDefaults.localFontFamilyText provides textFonts,
            FontDefaults.localFontFamilyCondensed provides condensedFonts,
            LocalTextStyle provides defaultTextStyle.copy(
                color = ColorPalette.text,
                fontFamily = textFonts,
                letterSpacing = 0.sp
            ),
            LocalTextSelectionColors provides TextSelectionColors(
                ColorPalette.selectionHandle,
                ColorPalette.selectionBackground
            )
        ) {
            // The content runs inside both providers, so the values set above are what it reads.
            // Reads of FontDefaults.localFontFamilyRounded, localFontFamilyText or
            // localFontFamilyCondensed get the families built here. LocalTextStyle here starts
            // from TextStyle.Default rather than from the typography above. As a result, text that
            // sets no style gets the Flex family, ColorPalette.text and 0.sp letter spacing, but
            // Material3's default size. Selection colors are passed positionally to
            // TextSelectionColors as handle color, then background color.
            content()
        }

    }
    )

}
