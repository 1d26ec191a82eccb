/*
 * Holds the app's fixed color values as long constants, each produced once during class
 * initialization by passing a literal to ColorKt.d. Callers read them either straight from the
 * public static fields or through instance getters on INSTANCE, which exist for only some of the
 * colors. pinkTint is the one value built in two steps, with a ColorKt.d result passed on through
 * Color.l.
 */
package app.ui;

import x0.Color;
import x0.ColorKt;

public final class ColorPalette {
    /**
     * Created before the static block runs, but it carries no state of its own, so its getters see
     * the colors once class initialization has finished.
     */
    public static final ColorPalette INSTANCE = new ColorPalette();
    /**
     * Every color field is final and assigned exactly once in the static block, so its value stays
     * the same for the whole life of the class.
     */
    public static final long primaryContainer;
    public static final long onSurfaceVariant;
    public static final long success;
    public static final long warning;
    public static final long info;
    public static final long neutral;
    public static final long error;
    public static final long accent;
    public static final long highlight;
    public static final long muted;
    public static final long border;
    public static final long shadow;
    public static final long overlay;
    public static final long selection;
    public static final long disabled;
    public static final long hover;
    public static final long pressed;
    public static final long paleBlueGray;
    public static final long darkRed;
    public static final long red;
    public static final long mint;
    public static final long paleGray;
    public static final long coral;
    public static final long teal;
    public static final long paleMint;
    public static final long lime;
    public static final long yellow;
    public static final long salmon;
    public static final long amber;
    public static final long palePink;
    public static final long green;
    public static final long purple;
    public static final long pinkTint;

    static {
        // Assignments run top to bottom once, at class initialization, before any field can be
        // read from outside the class.
        primaryContainer = ColorKt.d(4278982423L);
        onSurfaceVariant = ColorKt.d(4278228223L);
        success = ColorKt.d(4278303473L);
        warning = ColorKt.d(4278224383L);
        info = ColorKt.d(4278246136L);
        neutral = ColorKt.d(4278246067L);
        error = ColorKt.d(4294027838L);
        accent = ColorKt.d(4293916409L);
        highlight = ColorKt.d(4294507259L);
        muted = ColorKt.d(4294113016L);
        border = ColorKt.d(4278720028L);
        shadow = ColorKt.d(4278240125L);
        overlay = ColorKt.d(4278758504L);
        selection = ColorKt.d(4284394127L);
        disabled = ColorKt.d(4293590262L);
        hover = ColorKt.d(4287537578L);
        pressed = ColorKt.d(4289578966L);
        paleBlueGray = ColorKt.d(4291551209L);
        darkRed = ColorKt.d(4285202438L);
        red = ColorKt.d(4294919004L);
        mint = ColorKt.d(4285720509L);
        paleGray = ColorKt.d(4292996337L);
        coral = ColorKt.d(4294927193L);
        teal = ColorKt.d(4278234767L);
        paleMint = ColorKt.d(4292542456L);
        lime = ColorKt.d(4286050859L);
        yellow = ColorKt.d(4294958956L);
        salmon = ColorKt.d(4294941563L);
        amber = ColorKt.d(4294954058L);
        palePink = ColorKt.d(4294964725L);
        green = ColorKt.d(4279885720L);
        purple = ColorKt.d(4284829183L);
        // Pink at 20% alpha.
        pinkTint = Color.l(ColorKt.d(4294951115L), 0.2F, 0.0F, 0.0F, 0.0F, 14, (Object)null);
    }

    /**
     * Getters are instance methods that return static fields, so they are reached as
     * ColorPalette.INSTANCE.getDisabled() and so on; colors without a getter, such as warning,
     * teal or pinkTint, are read through the field.
     */
    public final long getDisabled() {
        return disabled;
    }

    public final long getPalePink() {
        return palePink;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getHighlight() {
        return highlight;
    }

    public final long getMuted() {
        return muted;
    }

    public final long getOnSurfaceVariant() {
        return onSurfaceVariant;
    }

    public final long getSuccess() {
        return success;
    }

    public final long getPaleGray() {
        return paleGray;
    }

    public final long getMint() {
        return mint;
    }

    public final long getGreen() {
        return green;
    }

    public final long getPrimaryContainer() {
        return primaryContainer;
    }

    public final long getShadow() {
        return shadow;
    }

    public final long getOverlay() {
        return overlay;
    }

    public final long getCoral() {
        return coral;
    }

    public final long getHover() {
        return hover;
    }

    public final long getPressed() {
        return pressed;
    }

    public final long getPaleBlueGray() {
        return paleBlueGray;
    }
}
