package app.screens;

import Z.e_2;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthConnectSettingsScaffold implements Function2 {
   public static final HealthConnectSettingsScaffold INSTANCE = new HealthConnectSettingsScaffold();

   public final void render(l_2 $composer, int $changed) {
      // Renders unless ($changed & 3) equals 2 and $composer.u() is true; otherwise $composer.C()
      // runs.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(1587277156, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$HealthConnectSettingsScreenKt.lambda-3.<anonymous> (HealthConnectSettingsScreen.kt:270)");
         }

         // Takes the title and back-button lambdas from the holder on every render, so their
         // current field values are used.
         HealthConnectSettingsScreenKt2 composables = HealthConnectSettingsScreenKt2.INSTANCE;
         e_2.b(composables.getTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250);
         if (o_2.H()) {
            o_2.O();
         }
      } else {
         $composer.C();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((l_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
