/*
 * Fills e_2.b with the "Settings" title lambda and the BackButton lambda from SettingsComposables,
 * leaving the other arguments null or zero. SettingsComposables stores this singleton as lambda3
 * and returns it from getScaffold.
 */
package app.screens;

import Z.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScaffold implements Function2 {
   public static final SettingsScaffold INSTANCE = new SettingsScaffold();

   public final void render(Composer $composer, int $changed) {
      // The body is skipped only when the low two bits of $changed equal 2 and the composer allows
      // skipping.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1491660319, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:96)");
         }

         SettingsComposables composables = SettingsComposables.INSTANCE;
         // The title goes in the first argument and the getDivider lambda, which draws BackButton,
         // in the third.
         e_2.b(composables.getSettingsTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The casts require a Composer and a Number.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
