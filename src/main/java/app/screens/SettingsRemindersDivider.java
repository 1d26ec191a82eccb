/*
 * Draws a BackButton with default arguments. SettingsRemindersComposables stores it as lambda2 and
 * returns it from getDivider, and SettingsRemindersScaffold passes it as the third argument of
 * e_2.b.
 */
package app.screens;

import app.ui.BackButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRemindersDivider implements Function2 {
   public static final SettingsRemindersDivider INSTANCE = new SettingsRemindersDivider();

   public final void render(Composer $composer, int $changed) {
      // The body is skipped only for $changed low bits 2 while the composer is skipping; otherwise
      // BackButton is called again.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(765850628, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsRemindersScreenKt.lambda-2.<anonymous> (SettingsRemindersScreen.kt:111)");
         }

         BackButtonKt.BackButton(null, null, null, null, $composer, 0, 15);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A Composer and a Number must be passed, or the casts fail.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
