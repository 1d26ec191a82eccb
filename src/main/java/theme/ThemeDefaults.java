/*
 * Abstract holder whose static defaultStyle always returns the fixed DesignSystem.Material3 value.
 */
package theme;

public abstract class ThemeDefaults {

    public static final DesignSystem defaultStyle() {
        return DesignSystem.Material3;
    }
}
