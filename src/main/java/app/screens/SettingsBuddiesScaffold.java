package app.screens;

import Z.e_2;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBuddiesScaffold implements Function2 {
   public static final SettingsBuddiesScaffold INSTANCE = new SettingsBuddiesScaffold();

   public final void render(l_2 $composer, int $changed) {
      // Renders unless the low two bits of $changed are 2 and $composer.u() is true.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(-2047514691, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsBuddiesScreenKt.lambda-3.<anonymous> (SettingsBuddiesScreen.kt:66)");
         }

         // The title and back-button lambdas are fetched from the holder on every render rather
         // than cached, so the current field values are used.
         SettingsBuddiesComposables composables = SettingsBuddiesComposables.INSTANCE;
         e_2.b(
            composables.getCommunityTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250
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
