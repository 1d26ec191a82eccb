package app.screens;

import Z.e_2;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRemindersScaffold implements Function2 {
   public static final SettingsRemindersScaffold INSTANCE = new SettingsRemindersScaffold();

   public final void render(l_2 $composer, int $changed) {
      // Renders unless ($changed & 3) equals 2 and $composer.u() returns true.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            o_2.P(-1465897827, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsRemindersScreenKt.lambda-3.<anonymous> (SettingsRemindersScreen.kt:101)");
         }

         // The slot lambdas are taken from the holder on every render and not stored, so they
         // reflect its fields at that moment.
         SettingsRemindersComposables composables = SettingsRemindersComposables.INSTANCE;
         e_2.b(
            composables.getRemindersTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250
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
