/*
 * Composable body that draws a back button with its four optional arguments null. render skips the
 * group when the low two bits of $changed equal 2 and the composer is skipping, and wraps the call
 * in trace calls while tracing is active.
 */
package lanrotix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.BackButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostDetailLambda2 implements Function2 {
    public static final PostDetailLambda2 INSTANCE = new PostDetailLambda2();

    public final void render(Composer $composer, int $changed) {
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(924346149, $changed, -1, "so.obvio.lina.home.lanrotix.ComposableSingletons$PostDetailScreenKt.lambda-2.<anonymous> (PostDetailScreen.kt:64)");
            }
            // $composer is passed into the button so its content joins the current composition
            // group.
            BackButtonKt.BackButton(null, null, null, null, $composer, 0, 15);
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
