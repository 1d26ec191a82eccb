/*
 * Holds a fixed list of five colors, built once at class load, and an int SIZE.
 */
package app.ui;

import java.util.List;

import x0.Color;
import x0.ColorKt;

public final class GradientPalette {
    public static final GradientPalette INSTANCE = new GradientPalette();
    public static final List<Color> colors = kotlin.collections.v_2.q(new Color[]{Color.h(ColorKt.d(4286047032L)), Color.h(ColorKt.d(4294958443L)), Color.h(ColorKt.d(4294958702L)), Color.h(ColorKt.d(4294941563L)), Color.h(ColorKt.d(4294793508L))});
    public static final int SIZE;

    static {
        // SIZE is 8, while the list has five entries, so SIZE is not the list length.
        SIZE = 8;
    }

    public final List<Color> getColors() {
        return colors;
    }
}
