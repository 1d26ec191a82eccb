/*
 * Declares three static composition locals that carry font families down a Compose tree, plus
 * aliases and getters that hand out the same three objects. A composable that reads one of them
 * needs a provider above it.
 */
package app.ui.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.text.font.FontFamily;

// Composition locals for the font families; the default factories throw, so each
// family has to be provided before it is read.
public abstract class FontDefaults {
    /**
     * staticCompositionLocalOf does not track readers, so providing a new family recomposes the
     * whole provided subtree; its factory runs only on a read with no provider.
     */
    public static final ProvidableCompositionLocal<FontFamily> LocalFontFamilyText =
            CompositionLocalKt.staticCompositionLocalOf(FontDefaults::defaultTextFontFamily);

    public static final ProvidableCompositionLocal<FontFamily> LocalFontFamilyRounded =
            CompositionLocalKt.staticCompositionLocalOf(FontDefaults::defaultRoundedFontFamily);

    public static final ProvidableCompositionLocal<FontFamily> LocalFontFamilyCondensed =
            CompositionLocalKt.staticCompositionLocalOf(FontDefaults::defaultCondensedFontFamily);

    // The same locals under the names the Kotlin screens read; titles use the rounded (Slab) family.
    public static final ProvidableCompositionLocal<FontFamily> localFontFamilyText = LocalFontFamilyText;
    public static final ProvidableCompositionLocal<FontFamily> localFontFamilyRounded = LocalFontFamilyRounded;
    public static final ProvidableCompositionLocal<FontFamily> localFontFamilyCondensed = LocalFontFamilyCondensed;
    /**
     * The same object as LocalFontFamilyRounded, so providing the rounded family also sets the
     * title family, and the two cannot be provided apart.
     */
    public static final ProvidableCompositionLocal<FontFamily> localFontFamilyTitle = LocalFontFamilyRounded;

    /**
     * Reached only through LocalFontFamilyText's default, so a missing provider fails at the first
     * read instead of falling back to another font.
     */
    public static final FontFamily defaultTextFontFamily() {
        throw new IllegalStateException("CompositionLocal LocalFontFamilyText not present");
    }
    public static final FontFamily defaultRoundedFontFamily() {
        throw new IllegalStateException("CompositionLocal LocalFontFamilyRounded not present");
    }
    public static final FontFamily defaultCondensedFontFamily() {
        throw new IllegalStateException("CompositionLocal LocalFontFamilyCondensed not present");
    }

    public static final ProvidableCompositionLocal<FontFamily> getLocalFontFamilyCondensed() {
        return LocalFontFamilyCondensed;
    }

    public static final ProvidableCompositionLocal<FontFamily> getLocalFontFamilyRounded() {
        return LocalFontFamilyRounded;
    }

    public static final ProvidableCompositionLocal<FontFamily> getLocalFontFamilyText() {
        return LocalFontFamilyText;
    }
}
