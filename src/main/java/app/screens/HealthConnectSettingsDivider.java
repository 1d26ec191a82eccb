/*
 * Draws a BackButton with every optional argument left at its default.
 * HealthConnectSettingsScreenKt2 wraps the singleton as lambda2 and returns it from getDivider,
 * and HealthConnectSettingsScaffold then passes it as the third argument of e_2.b.
 */
package app.screens;

import app.ui.BackButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthConnectSettingsDivider implements Function2 {
   public static final HealthConnectSettingsDivider INSTANCE = new HealthConnectSettingsDivider();

   public final void render(Composer $composer, int $changed) {
      // When the low two bits of $changed are 2 and the composer is skipping, the earlier output
      // is kept through skipToGroupEnd instead of calling BackButton again.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The key matches lambda2's key in HealthConnectSettingsScreenKt2.
            ComposerKt.traceEventStart(-355752693, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$HealthConnectSettingsScreenKt.lambda-2.<anonymous> (HealthConnectSettingsScreen.kt:273)");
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
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
