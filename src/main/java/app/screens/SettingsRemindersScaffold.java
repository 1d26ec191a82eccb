/*
 * Places the "Reminders" title lambda and the BackButton lambda from SettingsRemindersComposables
 * into e_2.b, leaving the other arguments null or zero. That class holds this singleton as lambda3
 * and returns it from getScaffold.
 */
package app.screens;

import Z.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRemindersScaffold implements Function2 {
   public static final SettingsRemindersScaffold INSTANCE = new SettingsRemindersScaffold();

   public final void render(Composer $composer, int $changed) {
      // For example, $changed 2 with a skipping composer keeps the earlier result, and $changed 0
      // runs e_2.b again.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1465897827, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsRemindersScreenKt.lambda-3.<anonymous> (SettingsRemindersScreen.kt:101)");
         }

         SettingsRemindersComposables composables = SettingsRemindersComposables.INSTANCE;
         // The title goes in the first argument and the getDivider lambda, which renders
         // BackButton, in the third.
         e_2.b(
            composables.getRemindersTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The arguments are cast before render runs.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
