/*
 * Fills e_2.b with two lambdas read from HealthConnectSettingsScreenKt2: the empty title and the
 * BackButton lambda. All other arguments are left null or zero. This object is itself registered
 * there as lambda3, so the class that holds the lambdas also points back to this one.
 */
package app.screens;

import Z.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthConnectSettingsScaffold implements Function2 {
   public static final HealthConnectSettingsScaffold INSTANCE = new HealthConnectSettingsScaffold();

   public final void render(Composer $composer, int $changed) {
      // The call to e_2.b is skipped only for $changed low bits 2 while the composer is skipping;
      // $changed 0 always recomposes it.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1587277156, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$HealthConnectSettingsScreenKt.lambda-3.<anonymous> (HealthConnectSettingsScreen.kt:270)");
         }

         HealthConnectSettingsScreenKt2 composables = HealthConnectSettingsScreenKt2.INSTANCE;
         // The title goes in the first argument and the getDivider lambda, which renders
         // BackButton, in the third.
         e_2.b(composables.getTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The arguments are cast to Composer and Number before render runs.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
