/*
 * Draws the circle-x clear icon from ClearIcons, tinted with ColorPalette's info color, with the
 * content description "Clear". SearchBarSingletons.clearIcon wraps INSTANCE, and invoke casts the
 * composer and unboxes the change flags before calling Content.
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

/* compiled from: SearchBar.kt */
public final class SearchBarClearIconContent implements Function2 {
    public static final SearchBarClearIconContent INSTANCE = new SearchBarClearIconContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Example: changed=2 gives 2&3=2, so the group can be skipped while the composer is
        // skipping. Any other low-bit value draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-81582750, changed, -1, "so.obvio.lina.ui.ComposableSingletons$SearchBarKt.lambda-1.<anonymous> (SearchBar.kt:75)");
            }
            // The modifier is J_2.r applied to Modifier.Companion and Dimensions.fromInt(24), as
            // for the ordering bar's clear icon.
            Modifier size = J_2.r(Modifier.Companion, Dimensions.fromInt(24));
            Icon2.Icon(CircleXmarkIcon.getIcon(ClearIcons.INSTANCE), "Clear", size, ColorPalette.INSTANCE.getInfo(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
