/*
 * Draws the keyboard-down icon from AppIcons with the content description "Keyboard hide".
 * NumberKeypadSingletons.keyboardHideIcon wraps the shared INSTANCE, and invoke casts the composer
 * and unboxes the change flags before calling Content.
 */
package app.ui;

import widgets.Icon2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import units.Dimensions;

import app.icons.KeyboardDownLightIcon;

import iconstyles.AppIcons;

/* compiled from: NumberKeypad.kt */
public final class KeyboardHideIconContent implements Function2 {
    public static final KeyboardHideIconContent INSTANCE = new KeyboardHideIconContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Drawing is skipped only when changed&3 equals 2 and the composer is skipping. For
        // example, changed=2 can skip, while changed=3 always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1546001408, changed, -1, "so.obvio.lina.ui.ComposableSingletons$NumberKeypadKt.lambda-2.<anonymous> (NumberKeypad.kt:191)");
            }
            // Built like the backspace icon's modifier but with Dimensions.fromInt(32) instead of
            // 24.
            Modifier size = J_2.r(Modifier.Companion, Dimensions.fromInt(32));
            // 0L and the flag pair 432, 8 match the backspace icon call. Only the icon source,
            // description and modifier differ.
            Icon2.Icon(KeyboardDownLightIcon.getIcon(AppIcons.INSTANCE), "Keyboard hide", size, 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
