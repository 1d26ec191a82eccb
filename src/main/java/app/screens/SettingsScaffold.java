package app.screens;

import Z.e_2;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScaffold implements Function2 {
   public static final SettingsScaffold INSTANCE = new SettingsScaffold();

   public final void render(l_2 $composer, int $changed) {
      // Skipped only when the low two bits of $changed equal 2 and $composer.u() is true.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(1491660319, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:96)");
         }

         // Both slot lambdas are read from the holder on each render rather than cached.
         SettingsComposables composables = SettingsComposables.INSTANCE;
         e_2.b(composables.getSettingsTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250);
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
