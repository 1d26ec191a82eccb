package app.ui.theme;

import d0.J0_2;
import d0.x_2;

import d1.p_2;

// Composition locals for the font families; the default factories throw, so each
// family has to be provided before it is read.
public abstract class FontDefaults {
    /**
     * Each local is created once when this class initializes, and every getter returns that same
     * instance.
     */
    public static final J0_2 LocalFontFamilyText =
            x_2.f(FontDefaults::defaultTextFontFamily);

    public static final J0_2 LocalFontFamilyRounded =
            x_2.f(FontDefaults::defaultRoundedFontFamily);

    public static final J0_2 LocalFontFamilyCondensed =
            x_2.f(FontDefaults::defaultCondensedFontFamily);

    /**
     * Each message names its own local, so a missing provider can be told apart from the other
     * two.
     */
    public static final p_2 defaultTextFontFamily() {
        throw new IllegalStateException("CompositionLocal LocalFontFamilyText not present");
    }
    public static final p_2 defaultRoundedFontFamily() {
        throw new IllegalStateException("CompositionLocal LocalFontFamilyRounded not present");
    }
    public static final p_2 defaultCondensedFontFamily() {
        throw new IllegalStateException("CompositionLocal LocalFontFamilyCondensed not present");
    }

    public static final J0_2 getLocalFontFamilyCondensed() {
        return LocalFontFamilyCondensed;
    }

    public static final J0_2 getLocalFontFamilyRounded() {
        return LocalFontFamilyRounded;
    }

    public static final J0_2 getLocalFontFamilyText() {
        return LocalFontFamilyText;
    }
}
