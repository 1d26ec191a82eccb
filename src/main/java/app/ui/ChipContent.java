/*
 * Captures the arguments of one TextFieldKt.stateTextField call and replays it when invoke
 * supplies a Composer and an Integer. The arguments are a state object, label and placeholder
 * strings, a text color, a focus requester, a decoration, a trailing icon, styles, colors and
 * three int masks. Construction only stores values, and invoke returns whatever stateTextField
 * returns.
 */
package app.ui;

import app.compose.ComposableContent;

import N.E_2;

import P.e_2;
import P.g_2;
import P.m_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.j_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    public final Modifier modifier;
    public final P.n_2 state;
    public final String label;
    public final String placeholder;
    public final long textColor;
    public final j_2 focusRequester;
    public final Function2 decoration;
    public final ComposableContent trailingIcon;
    public final E_2 textStyle;
    public final e_2 inputStyle;
    public final P.b_2 inputColors;
    public final g_2 supporting;
    public final m_2 visual;
    /**
     * The two changed masks and defaults are stored and forwarded unchanged, just ahead of the
     * Composer in the call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ChipContent(Modifier modifier, P.n_2 state, String label, String placeholder, long textColor, j_2 focusRequester, Function2 decoration, ComposableContent trailingIcon, E_2 textStyle, e_2 inputStyle, P.b_2 inputColors, g_2 supporting, m_2 visual, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.placeholder = placeholder;
        this.textColor = textColor;
        this.focusRequester = focusRequester;
        this.decoration = decoration;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.inputStyle = inputStyle;
        this.inputColors = inputColors;
        this.supporting = supporting;
        this.visual = visual;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument order here must match stateTextField's parameter list exactly; p1 must be a
        // Composer and p2 an Integer, or the casts throw.
        return TextFieldKt.stateTextField(this.modifier, this.state, this.label, this.placeholder, this.textColor, this.focusRequester, this.decoration, this.trailingIcon, this.textStyle, this.inputStyle, this.inputColors, this.supporting, this.visual, this.changed, this.changed1, this.defaults, (Composer)p1, (Integer)p2);
    }
}
