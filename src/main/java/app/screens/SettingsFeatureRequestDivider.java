/*
 * Draws a BackButton with its optional arguments at their defaults.
 * SettingsFeatureRequestComposables wraps the singleton as lambda2 and returns it from getDivider,
 * and SettingsFeatureRequestScaffold places it third in e_2.b.
 */
package app.screens;

import app.ui.BackButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsFeatureRequestDivider implements Function2 {
   public static final SettingsFeatureRequestDivider INSTANCE = new SettingsFeatureRequestDivider();

   public final void render(Composer $composer, int $changed) {
      // If $changed has low bits 2 and the composer is skipping, BackButton is not called again.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-708868588, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsFeatureRequestScreenKt.lambda-2.<anonymous> (SettingsFeatureRequestScreen.kt:64)");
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
      // The casts require a Composer and a Number.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
