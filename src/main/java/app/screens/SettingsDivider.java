/*
 * Draws a BackButton with default arguments. SettingsComposables keeps it as lambda2 under key
 * 1803325766 and returns it from getDivider, and SettingsScaffold passes that lambda as the third
 * argument of e_2.b.
 */
package app.screens;

import app.ui.BackButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsDivider implements Function2 {
   public static final SettingsDivider INSTANCE = new SettingsDivider();

   public final void render(Composer $composer, int $changed) {
      // The body is skipped only when the low two bits of $changed are 2 and the composer is
      // skipping.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1803325766, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:106)");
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
      // Unless the caller passes a Composer and a Number, the casts throw.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
