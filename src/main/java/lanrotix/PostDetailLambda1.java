/*
 * Composable body that renders the text "Post Detail" at 17 sp in bold, in a family obtained
 * through FontFamily.create from the default family. Skipping and trace bracketing follow the
 * $changed and isTraceInProgress checks.
 */
package lanrotix;

import material.Text;

import unit.TextUnits;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import font.FontWeight;

import text.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostDetailLambda1 implements Function2 {
    public static final PostDetailLambda1 INSTANCE = new PostDetailLambda1();

    public final void render(Composer $composer, int $changed) {
        // With skipping on, $changed 2 skips the text, while $changed 3 (3 & 3 is 3) renders it.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-479523037, $changed, -1, "so.obvio.lina.home.lanrotix.ComposableSingletons$PostDetailScreenKt.lambda-1.<anonymous> (PostDetailScreen.kt:56)");
            }
            // Positions not set here are passed as null, 0L, 0 or false. The default family goes
            // through FontFamily.create rather than being given directly.
            Text.text("Post Detail", null, 0L, TextUnits.sp(17), null, FontWeight.Companion.getBold(), null, 0L,
                    null, FontFamily.create(FontFamily.Companion.getDefault()), 0L, 0, false, 0, 0,
                    null, null, $composer, 199686, 0, 130518);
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
