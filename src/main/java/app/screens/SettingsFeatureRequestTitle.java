/*
 * Renders the fixed text "Feature Request" through f1_2.b with the same extra arguments as the
 * other settings titles: w_2.f(17), D_2.b.b() and k1.j_2.h(k1.j_2.b.a()).
 * SettingsFeatureRequestComposables wraps the singleton as lambda1, and
 * SettingsFeatureRequestScaffold puts it first in e_2.b.
 */
package app.screens;

import Z.f1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d1.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.w_2;

public final class SettingsFeatureRequestTitle implements Function2 {
   public static final SettingsFeatureRequestTitle INSTANCE = new SettingsFeatureRequestTitle();

   public final void render(Composer $composer, int $changed) {
      // The text is not emitted again when the low two bits of $changed are 2 and the composer is
      // skipping.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The trace key is the same one lambda1 is created with in
            // SettingsFeatureRequestComposables.
            ComposerKt.traceEventStart(1572253330, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsFeatureRequestScreenKt.lambda-1.<anonymous> (SettingsFeatureRequestScreen.kt:56)");
         }

         f1_2.b(
            "Feature Request",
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
      // This throws ClassCastException if the arguments are not a Composer and a Number.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
