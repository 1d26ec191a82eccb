/*
 * Captures the arguments of one CupertinoWheelPickerKt.CupertinoWheelPicker call and replays it
 * when invoke supplies a Composer and an Integer. The arguments are the picker state, item list,
 * item height, content lambda, colors, text style, selection callback, enabled and infinite-scroll
 * flags, alignment, overlay and three int masks. The call's result is returned as is.
 */
package app.ui;

import app.compose.ComposableContent;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.e_2;

public final class ListItemContent implements Function2 {
    public final CupertinoPickerState state;
    /**
     * A raw List stored by reference, so changes its owner makes to the list are seen on the next
     * replay.
     */
    public final List items;
    public final float itemHeight;
    public final Modifier modifier;
    public final Function2 content;
    public final long selectionColor;
    public final Z0.Z_2 textStyle;
    public final Function1 onSelected;
    public final boolean enabled;
    public final long dividerColor;
    public final boolean infiniteScroll;
    public final e_2.b_2 alignment;
    public final ComposableContent overlay;
    /**
     * flags1, changed and defaults are forwarded in that order, unmodified.
     */
    public final int flags1;
    public final int changed;
    public final int defaults;

    public ListItemContent(CupertinoPickerState state, List items, float itemHeight, Modifier modifier, Function2 content, long selectionColor, Z0.Z_2 textStyle, Function1 onSelected, boolean enabled, long dividerColor, boolean infiniteScroll, e_2.b_2 alignment, ComposableContent overlay, int flags1, int changed, int defaults) {
        this.state = state;
        this.items = items;
        this.itemHeight = itemHeight;
        this.modifier = modifier;
        this.content = content;
        this.selectionColor = selectionColor;
        this.textStyle = textStyle;
        this.onSelected = onSelected;
        this.enabled = enabled;
        this.dividerColor = dividerColor;
        this.infiniteScroll = infiniteScroll;
        this.alignment = alignment;
        this.overlay = overlay;
        this.flags1 = flags1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts p1 to Composer and p2 to Integer; other types throw.
        return CupertinoWheelPickerKt.CupertinoWheelPicker(this.state, this.items, this.itemHeight, this.modifier, this.content, this.selectionColor, this.textStyle, this.onSelected, this.enabled, this.dividerColor, this.infiniteScroll, this.alignment, this.overlay, this.flags1, this.changed, this.defaults, (Composer)p1, (Integer)p2);
    }
}
