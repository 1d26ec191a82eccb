/*
 * Passes the Community title lambda and the BackButton lambda from SettingsBuddiesComposables into
 * e_2.b, leaving the other arguments null or zero. The same class stores this singleton as
 * lambda3, which getScaffold returns.
 */
package app.screens;

import Z.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBuddiesScaffold implements Function2 {
   public static final SettingsBuddiesScaffold INSTANCE = new SettingsBuddiesScaffold();

   public final void render(Composer $composer, int $changed) {
      // For example, $changed 2 with a skipping composer keeps the previous result, and $changed 0
      // runs e_2.b again.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2047514691, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsBuddiesScreenKt.lambda-3.<anonymous> (SettingsBuddiesScreen.kt:66)");
         }

         SettingsBuddiesComposables composables = SettingsBuddiesComposables.INSTANCE;
         // The title lambda goes in the first argument and the getDivider lambda, which draws
         // BackButton, in the third.
         e_2.b(
            composables.getCommunityTitleLambda(), null, composables.getDivider(), null, 0.0F, null, null, null, $composer, 390, 250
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
      // The arguments are cast to Composer and Number, then render runs.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
