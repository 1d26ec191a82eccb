/*
 * Renders the fixed text "Reminders" through f1_2.b with w_2.f(17), D_2.b.b() and
 * k1.j_2.h(k1.j_2.b.a()), the same extra arguments the other settings titles use.
 * SettingsRemindersComposables wraps the singleton as lambda1, and SettingsRemindersScaffold puts
 * it first in e_2.b.
 */
package app.screens;

import Z.f1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d1.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.w_2;

public final class SettingsRemindersTitle implements Function2 {
   public static final SettingsRemindersTitle INSTANCE = new SettingsRemindersTitle();

   public final void render(Composer $composer, int $changed) {
      // The text is skipped only when the low two bits of $changed are 2 and the composer is
      // skipping.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The key matches the one lambda1 is created with in SettingsRemindersComposables.
            ComposerKt.traceEventStart(773849602, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsRemindersScreenKt.lambda-1.<anonymous> (SettingsRemindersScreen.kt:103)");
         }

         f1_2.b(
            "Reminders",
            null,
            0L,
            w_2.f(17),
            null,
            D_2.b.b(),
            null,
            0L,
            null,
            k1.j_2.h(k1.j_2.b.a()),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            $composer,
            199686,
            0,
            130518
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
      // The casts throw unless the arguments are a Composer and a Number.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
