package app.screens;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthConnectSettingsTitle implements Function2 {
   public static final HealthConnectSettingsTitle INSTANCE = new HealthConnectSettingsTitle();

   public final void render(l_2 $composer, int $changed) {
      // Skipped only when ($changed & 3) is 2 and $composer.u() is true; nothing is emitted
      // between P and O.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(-1004345463, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$HealthConnectSettingsScreenKt.lambda-1.<anonymous> (HealthConnectSettingsScreen.kt:271)");
         }

         // Closes the trace opened above under the same o_2.H() guard.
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
