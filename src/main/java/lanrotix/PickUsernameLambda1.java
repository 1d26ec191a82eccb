/*
 * Composable body with no UI. render skips its group when $changed and the composer allow it;
 * otherwise it only opens and closes a trace section while tracing is active. invoke casts its
 * arguments and returns Unit.
 */
package lanrotix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickUsernameLambda1 implements Function2 {
    public static final PickUsernameLambda1 INSTANCE = new PickUsernameLambda1();

    public final void render(Composer $composer, int $changed) {
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1758165484, $changed, -1, "so.obvio.lina.home.lanrotix.ComposableSingletons$PickUsernameScreenKt.lambda-1.<anonymous> (PickUsernameScreen.kt:86)");
            }
            // traceEventEnd runs only under the same tracing check as the start, so start and end
            // stay paired. On either path render returns with nothing emitted.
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
