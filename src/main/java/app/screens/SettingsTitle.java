/*
 * Renders the fixed text "Settings" through f1_2.b, with w_2.f(17), D_2.b.b() and
 * k1.j_2.h(k1.j_2.b.a()) as extra arguments shared with the other settings titles.
 * SettingsComposables wraps the singleton as lambda1, and SettingsScaffold places it first in
 * e_2.b.
 */
package app.screens;

import Z.f1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import d1.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.w_2;

public final class SettingsTitle implements Function2 {
   public static final SettingsTitle INSTANCE = new SettingsTitle();

   public final void render(Composer $composer, int $changed) {
      // With $changed low bits 2 and a skipping composer the text is not emitted again; $changed 0
      // always emits it.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The key is the one lambda1 is created with in SettingsComposables.
            ComposerKt.traceEventStart(-1083915580, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:98)");
         }

         f1_2.b(
            "Settings",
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
      // A non-Composer or non-Number argument makes the casts throw.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
