package app.screens;

import app.ui.BackButtonKt;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsDivider implements Function2 {
   public static final SettingsDivider INSTANCE = new SettingsDivider();

   public final void render(l_2 $composer, int $changed) {
      // Body runs unless ($changed & 3) is 2 and $composer.u() returns true.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(1803325766, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:106)");
         }

         // Every optional BackButton argument is left null.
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
