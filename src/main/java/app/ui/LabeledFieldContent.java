/*
 * Captures the arguments of one TextFieldKt.textFieldWithLabel call and replays it with the
 * Composer and Integer passed to invoke. The arguments are label, current text and placeholder
 * strings, a text color, a focus requester, trailing and leading icons, a text style, colors, an
 * enabled flag, a change callback and three int masks. The text is fixed at construction, so this
 * instance always replays the same text.
 */
package app.ui;

import app.compose.ComposableContent;

import N.C_2;
import N.E_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.j_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String text;
    public final String placeholder;
    public final long textColor;
    public final j_2 focusRequester;
    public final ComposableContent trailingIcon;
    public final E_2 textStyle;
    public final C_2 colors;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function1 onValueChange;
    /**
     * The masks are forwarded exactly as stored; textFieldWithLabel receives them just before the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public LabeledFieldContent(Modifier modifier, String label, String text, String placeholder, long textColor, j_2 focusRequester, ComposableContent trailingIcon, E_2 textStyle, C_2 colors, boolean enabled, Function2 leadingIcon, Function1 onValueChange, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.text = text;
        this.placeholder = placeholder;
        this.textColor = textColor;
        this.focusRequester = focusRequester;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.colors = colors;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // leadingIcon and onValueChange come after enabled in this call, not next to the other
        // icon and the text; p1 must be a Composer and p2 an Integer.
        return TextFieldKt.textFieldWithLabel(this.modifier, this.label, this.text, this.placeholder, this.textColor, this.focusRequester, this.trailingIcon, this.textStyle, this.colors, this.enabled, this.leadingIcon, this.onValueChange, this.changed, this.changed1, this.defaults, (Composer)p1, (Integer)p2);
    }
}
