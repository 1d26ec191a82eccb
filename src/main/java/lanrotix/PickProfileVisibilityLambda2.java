/*
 * Composable body that draws a back button with all four optional arguments left null. render
 * skips the group when the $changed check allows it and brackets the call with trace start and end
 * while tracing is active.
 */
package lanrotix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.BackButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickProfileVisibilityLambda2 implements Function2 {
    public static final PickProfileVisibilityLambda2 INSTANCE = new PickProfileVisibilityLambda2();

    public final void render(Composer $composer, int $changed) {
        // With skipping on, $changed 2 skips the group, while $changed 0 (0 & 3 is 0, not 2) runs
        // the back button.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-141194511, $changed, -1, "so.obvio.lina.home.lanrotix.ComposableSingletons$PickProfileVisibilityScreenKt.lambda-2.<anonymous> (PickProfileVisibilityScreen.kt:81)");
            }
            // $composer threads the current composition through the call, and the four nulls leave
            // the button's own parameters unset.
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
