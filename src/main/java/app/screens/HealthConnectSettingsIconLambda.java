/*
 * Draws a drawable resource picked through HealthConnectResourcesKt from Res.Drawable. The
 * resource is loaded by b_2.k and handed to x_2.a together with a modifier chain that starts from
 * d_2.Q. HealthConnectSettingsScreenKt2 wraps the singleton as lambda4 and returns it from
 * getIconLambda. invoke only unpacks the untyped arguments for render.
 */
package app.screens;

import M.g_2;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.d_2;

import app.resources.HealthConnectResourcesKt;
import app.resources.Res;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.h_2;

import w.x_2;

public final class HealthConnectSettingsIconLambda implements Function2 {
   public static final HealthConnectSettingsIconLambda INSTANCE = new HealthConnectSettingsIconLambda();

   public final void render(Composer $composer, int $changed) {
      // With $changed low bits equal to 2 and a skipping composer, nothing is reloaded or redrawn;
      // any other combination rebuilds the image.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The key, -1919222264, is the one lambda4 is registered under.
            ComposerKt.traceEventStart(-1919222264, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$HealthConnectSettingsScreenKt.lambda-4.<anonymous> (HealthConnectSettingsScreen.kt:313)");
         }

         // 128dp icon on a rounded background with 32dp corners
         x_2.a(org.jetbrains.compose.resources.b_2.k(HealthConnectResourcesKt.getHealthConnect(Res.Drawable.INSTANCE), $composer, 0), null,
               a_2.a(J_2.r(d_2.Q, h_2.r(128)), x0.s0_2.b.g(), g_2.c(h_2.r(32))), null, null, 0.0F, null, $composer, 48, 120);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A Composer and a Number are required here; anything else fails the casts.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
