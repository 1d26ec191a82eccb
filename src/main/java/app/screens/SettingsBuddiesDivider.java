package app.screens;

import app.ui.BackButtonKt;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBuddiesDivider implements Function2 {
   public static final SettingsBuddiesDivider INSTANCE = new SettingsBuddiesDivider();

   public final void render(l_2 $composer, int $changed) {
      // Skipped only when ($changed & 3) is 2 and $composer.u() is true; every other value
      // renders.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(-2141390172, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsBuddiesScreenKt.lambda-2.<anonymous> (SettingsBuddiesScreen.kt:76)");
         }

         // Every optional BackButton argument is left null, the same as in the other settings
         // dividers.
         BackButtonKt.BackButton(null, null, null, null, $composer, 0, 15);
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
