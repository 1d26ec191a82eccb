/*
 * Draws the circle-x clear icon from ClearIcons, tinted with ColorPalette's info color, with the
 * content description "Clear". OrderingAndSearchBarSingletons.clearIcon wraps INSTANCE, and invoke
 * casts the composer and unboxes the change flags before calling Content.
 */
package app.ui;

import app.icons2.CircleXmarkIcon;

import widgets.Icon2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import units.Dimensions;

import iconstyles.ClearIcons;

/* compiled from: OrderingAndSearchBar.kt */
public final class OrderingClearIconContent implements Function2 {
    public static final OrderingClearIconContent INSTANCE = new OrderingClearIconContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Skips only when changed has low bits 2 and the composer is skipping. For example,
        // changed=2 may skip and changed=1 always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-289415899, changed, -1, "so.obvio.lina.ui.ComposableSingletons$OrderingAndSearchBarKt.lambda-1.<anonymous> (OrderingAndSearchBar.kt:213)");
            }
            Modifier size = J_2.r(Modifier.Companion, Dimensions.fromInt(24));
            // Same icon, description, modifier chain, tint and flags 3504, 0 as
            // SearchBarClearIconContent, so a change to one may need mirroring in the other.
            Icon2.Icon(CircleXmarkIcon.getIcon(ClearIcons.INSTANCE), "Clear", size, ColorPalette.INSTANCE.getInfo(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
