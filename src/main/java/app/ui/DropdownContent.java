/*
 * Captures the arguments of one TextFieldKt.textField call and replays it with the Composer and
 * Integer given to invoke. The arguments are the current value object, label, placeholder, text
 * color, focus requester, change callback, decoration, trailing icon, text style, colors, an
 * enabled flag and three int masks. The class keeps no state beyond these final fields, so the
 * value passed on is the one fixed at construction.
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

public final class DropdownContent implements Function2 {
    public final Modifier modifier;
    public final e1.P_2 value;
    public final String label;
    public final String placeholder;
    public final long textColor;
    public final j_2 focusRequester;
    public final Function1 onValueChange;
    public final Function2 decoration;
    public final ComposableContent trailingIcon;
    public final E_2 textStyle;
    public final C_2 colors;
    public final boolean enabled;
    /**
     * changed, changed1 and defaults are passed to textField as stored, with no flag update in
     * this class.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public DropdownContent(Modifier modifier, e1.P_2 value, String label, String placeholder, long textColor, j_2 focusRequester, Function1 onValueChange, Function2 decoration, ComposableContent trailingIcon, E_2 textStyle, C_2 colors, boolean enabled, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.textColor = textColor;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.decoration = decoration;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.colors = colors;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw; the result is whatever
        // textField returns.
        return TextFieldKt.textField(this.modifier, this.value, this.label, this.placeholder, this.textColor, this.focusRequester, this.onValueChange, this.decoration, this.trailingIcon, this.textStyle, this.colors, this.enabled, this.changed, this.changed1, this.defaults, (Composer)p1, (Integer)p2);
    }
}
