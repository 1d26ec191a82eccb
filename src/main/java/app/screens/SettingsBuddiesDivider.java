/*
 * Draws a BackButton with all optional arguments at their defaults. SettingsBuddiesComposables
 * stores it as lambda2 and returns it from getDivider, and SettingsBuddiesScaffold passes it as
 * the third argument of e_2.b.
 */
package app.screens;

import app.ui.BackButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBuddiesDivider implements Function2 {
   public static final SettingsBuddiesDivider INSTANCE = new SettingsBuddiesDivider();

   public final void render(Composer $composer, int $changed) {
      // Recomposition is skipped only for $changed low bits 2 while the composer is skipping;
      // otherwise BackButton is called again.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2141390172, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsBuddiesScreenKt.lambda-2.<anonymous> (SettingsBuddiesScreen.kt:76)");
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
      // A non-Composer or non-Number argument fails the casts.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
