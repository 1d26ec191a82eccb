/*
 * Composable body run through HeadingHolder's lambda; the generic invoke unboxes the change mask
 * and delegates to the typed invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadingPreviewContent implements Function2 {
    public static final HeadingPreviewContent INSTANCE = new HeadingPreviewContent();

    // Draws nothing; only opens and closes the trace section.
    public final void invoke(Composer composer, int changed) {
        // Skips only when changed has 2 in its low two bits and the composer is skipping, so
        // changed = 6 while skipping reaches skipToGroupEnd.
        if ((3 & changed) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1326265366, changed, -1, "so.obvio.lina.ui.ComposableSingletons$HeadingKt.lambda-1.<anonymous> (Heading.kt:53)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Number.
        invoke((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
