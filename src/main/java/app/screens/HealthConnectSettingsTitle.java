/*
 * Title lambda for the scaffold in HealthConnectSettingsScreenKt2 that emits no content: between
 * the trace calls the body is empty, so the first argument of e_2.b renders nothing. invoke casts
 * the untyped arguments and delegates to render.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthConnectSettingsTitle implements Function2 {
   public static final HealthConnectSettingsTitle INSTANCE = new HealthConnectSettingsTitle();

   public final void render(Composer $composer, int $changed) {
      // Even with nothing to draw, the skip branch still calls skipToGroupEnd when the low two
      // bits of $changed are 2 and the composer is skipping.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1004345463, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$HealthConnectSettingsScreenKt.lambda-1.<anonymous> (HealthConnectSettingsScreen.kt:271)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
