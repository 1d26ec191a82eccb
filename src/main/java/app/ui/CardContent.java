/*
 * Captures the arguments of one LoadingButton.invokeLoadingButton call. These are a click
 * callback, modifier, enabled and loading flags, styling values, an interaction source, content
 * and three int masks. It replays the call with the Composer and Integer passed to invoke. The
 * constructor only stores references, so the button later sees whatever state those objects hold
 * at that time.
 */
package app.ui;

import app.compose.ComposableContent;

import C.m_2;

import E.C_2;

import Z.i_2;
import Z.k_2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w.h_2;

public final class CardContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final x0.v1_2 variant;
    public final i_2 colors;
    public final k_2 shape;
    public final h_2 contentPadding;
    public final C_2 disabledColors;
    public final m_2 interactionSource;
    public final ComposableContent content;
    /**
     * changed, changed1 and defaults are forwarded unmodified; any flag adjustment is left to
     * invokeLoadingButton.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CardContent(Function0 onClick, Modifier modifier, boolean enabled, boolean loading, x0.v1_2 variant, i_2 colors, k_2 shape, h_2 contentPadding, C_2 disabledColors, m_2 interactionSource, ComposableContent content, int changed, int changed1, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.variant = variant;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.disabledColors = disabledColors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both casts throw if invoke gets other types; the return value is whatever
        // invokeLoadingButton returns.
        return LoadingButton.invokeLoadingButton(this.onClick, this.modifier, this.enabled, this.loading, this.variant, this.colors, this.shape, this.contentPadding, this.disabledColors, this.interactionSource, this.content, this.changed, this.changed1, this.defaults, (Composer)p1, (Integer)p2);
    }
}
