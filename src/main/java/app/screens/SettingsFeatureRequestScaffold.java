/*
 * Passes the "Feature Request" title lambda and the BackButton lambda, both read from
 * SettingsFeatureRequestComposables, into e_2.b, with the other arguments null or zero. That class
 * stores this singleton as lambda3 and returns it from getScaffold.
 */
package app.screens;

import Z.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsFeatureRequestScaffold implements Function2 {
   public static final SettingsFeatureRequestScaffold INSTANCE = new SettingsFeatureRequestScaffold();

   public final void render(Composer $composer, int $changed) {
      // The body is skipped only when the low two bits of $changed equal 2 and the composer allows
      // skipping; for example, $changed 0 always calls e_2.b.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1677890413, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsFeatureRequestScreenKt.lambda-3.<anonymous> (SettingsFeatureRequestScreen.kt:54)");
         }

         SettingsFeatureRequestComposables composables = SettingsFeatureRequestComposables.INSTANCE;
         // The title goes in the first argument and the getDivider lambda, which draws BackButton,
         // in the third.
         e_2.b(
            composables.getFeatureRequestTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250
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
      // The untyped arguments are cast before render runs.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
