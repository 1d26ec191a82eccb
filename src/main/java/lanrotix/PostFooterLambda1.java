/*
 * Composable body that shows a progress indicator given a copy of the palette's border value, made
 * by Theme.copy$default with 0.2f as its first value. Skipping and tracing follow the $changed and
 * isTraceInProgress checks.
 */
package lanrotix;

import material.ProgressIndicator;

import app.ui.ColorPalette;

import graphics.Theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostFooterLambda1 implements Function2 {
    public static final PostFooterLambda1 INSTANCE = new PostFooterLambda1();

    public final void render(Composer $composer, int $changed) {
        // With skipping on, $changed 6 (6 & 3 is 2) skips the indicator, while $changed 0 renders
        // it.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1989316785, $changed, -1, "so.obvio.lina.home.lanrotix.ComposableSingletons$PostFooterKt.lambda-1.<anonymous> (PostFooter.kt:111)");
            }
            // getBorder is read on each render, so the copy follows the palette's current border
            // value; the other arguments are null or 0.0f.
            ProgressIndicator.INSTANCE.render(null, 0.0f, 0.0f, null,
                    Theme.copy$default(ColorPalette.INSTANCE.getBorder(),
                            0.2f, 0.0f, 0.0f, 0.0f, 14, null), $composer, 221184, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
