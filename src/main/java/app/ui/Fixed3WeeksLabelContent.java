/*
 * Shows the fixed label "Fixed: 3 weeks" through Text.Text.
 * PaceAdvancedControlsSingletons.fixed3WeeksLabel wraps INSTANCE, and invoke turns its Object
 * arguments into a Composer and an int before calling Content.
 */
package app.ui;

import widgets.Text;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: PaceAdvancedControls.kt */
public final class Fixed3WeeksLabelContent implements Function2 {
    public static final Fixed3WeeksLabelContent INSTANCE = new Fixed3WeeksLabelContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Example: changed=0 gives 0&3=0, so the label draws. changed=2 gives 2, and if the
        // composer is skipping the group end is jumped to instead.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-784282081, changed, -1, "so.obvio.lina.ui.ComposableSingletons$PaceAdvancedControlsKt.lambda-5.<anonymous> (PaceAdvancedControls.kt:291)");
            }
            Text.Text("Fixed: 3 weeks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only on the skip path. It leaves the previously emitted text in place rather
        // than recomposing it.
        composer.skipToGroupEnd();
    }
}
