package app.screens;

import Z.e_2;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsFeatureRequestScaffold implements Function2 {
   public static final SettingsFeatureRequestScaffold INSTANCE = new SettingsFeatureRequestScaffold();

   public final void render(l_2 $composer, int $changed) {
      // Skipped only when ($changed & 3) equals 2 and $composer.u() returns true.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(1677890413, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsFeatureRequestScreenKt.lambda-3.<anonymous> (SettingsFeatureRequestScreen.kt:54)");
         }

         // Title and back-button lambdas are read from the holder on each render, so whatever its
         // fields hold at that moment is used.
         SettingsFeatureRequestComposables composables = SettingsFeatureRequestComposables.INSTANCE;
         e_2.b(
            composables.getFeatureRequestTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250
         );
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
