/*
 * Draws the backspace icon from IconFactory with the content description "Backspace".
 * NumberKeypadSingletons.backspaceIcon wraps the shared INSTANCE. Each call goes through invoke,
 * which casts the composer, unboxes the change flags and runs Content.
 */
package app.ui;

import iconstyles.BackspaceIcons;

import backspaceicons.IconFactory;

import widgets.Icon2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import units.Dimensions;

/* compiled from: NumberKeypad.kt */
public final class BackspaceIconContent implements Function2 {
    public static final BackspaceIconContent INSTANCE = new BackspaceIconContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Same skip test as the other bodies: 3&3=3 draws, and 2&3=2 skips if the composer is
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1452003680, changed, -1, "so.obvio.lina.ui.ComposableSingletons$NumberKeypadKt.lambda-1.<anonymous> (NumberKeypad.kt:171)");
            }
            // The modifier comes from J_2.r applied to Modifier.Companion and
            // Dimensions.fromInt(24). KeyboardHideIconContent builds the same chain with 32.
            Modifier size = J_2.r(Modifier.Companion, Dimensions.fromInt(24));
            // 0L goes in the slot where the clear icons pass ColorPalette's info color. The two
            // trailing ints are forwarded unchanged as call flags.
            Icon2.Icon(IconFactory.getIcon(BackspaceIcons.INSTANCE), "Backspace", size, 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
