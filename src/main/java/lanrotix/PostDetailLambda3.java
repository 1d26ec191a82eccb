/*
 * Composable body that hands lambda1 and lambda2 from PostDetailComposables to
 * BaseViewModel.Surface as its first and third arguments. The title text and back button are
 * therefore composed inside that call.
 */
package lanrotix;

import material.BaseViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostDetailLambda3 implements Function2 {
    public static final PostDetailLambda3 INSTANCE = new PostDetailLambda3();

    public final void render(Composer $composer, int $changed) {
        // With skipping on, $changed 2 skips the surface; any value whose low two bits differ from
        // 2 renders it.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-790783298, $changed, -1, "so.obvio.lina.home.lanrotix.ComposableSingletons$PostDetailScreenKt.lambda-3.<anonymous> (PostDetailScreen.kt:54)");
            }
            // The lambdas are read through INSTANCE's getters on every render, so reassigned
            // static fields take effect; 0.0f and the nulls fill the remaining positions.
            BaseViewModel.Surface(PostDetailComposables.INSTANCE.getLambda1(), null,
                    PostDetailComposables.INSTANCE.getLambda2(), null, 0.0f, null, null, null, $composer,
                    390, 250);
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
