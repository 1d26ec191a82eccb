/*
 * Composable body that, unless Compose lets it skip, hands the back icon, the text "Back" and a
 * modifier built from Modifier.Q and h_2.r(24) to W_2.b inside an optional trace section.
 */
package app.ui;

import app.icons.AppIcons;
import app.icons.vectors.BackIconKt;

import Z.W_2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.h_2;

public final class BackButtonIcon implements Function2 {
    public static final BackButtonIcon INSTANCE = new BackButtonIcon();

    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping:
        // changed = 2 or 6 then jumps to the group end, while 0, 1 or 3 always runs the body.
        if ((3 & changed) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-202889989, changed, -1, "so.obvio.lina.ui.ComposableSingletons$BackButtonKt.lambda-1.<anonymous> (BackButton.kt:38)");
            }

            Modifier modifier = J_2.r(Modifier.Q, h_2.r(24));
            W_2.b(BackIconKt.getBackIcon(AppIcons.INSTANCE), "Back", modifier, 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Number, or the cast or unboxing throws.
        invoke((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
