/*
 * Renders a BackButton whose second argument comes from U_2.d, fed with the palette's error and
 * disabled colors. FAQScreenKt wraps the INSTANCE singleton in a composable lambda, and invoke
 * turns the untyped Function2 call into a typed call to render.
 */
package app.screens;

import Z.U_2;

import app.ui.BackButtonKt;
import app.ui.ColorPalette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FAQScreenTitle implements Function2 {
   public static final FAQScreenTitle INSTANCE = new FAQScreenTitle();

   public final void render(Composer $composer, int $changed) {
      // The body is skipped only when the low two bits of $changed equal 2 and the composer allows
      // skipping. For example, $changed 2 while skipping goes to skipToGroupEnd, and $changed 0
      // always runs the body.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // Uses the same key, -698138717, that FAQScreenKt passes to composableLambdaInstance.
            ComposerKt.traceEventStart(-698138717, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$FAQScreenKt.lambda-1.<anonymous> (FAQScreen.kt:75)");
         }

         U_2 defaults = U_2.a;
         ColorPalette palette = ColorPalette.INSTANCE;
         long disabledColor = palette.getDisabled();
         BackButtonKt.BackButton(
            null, defaults.d(palette.getError(), disabledColor, 0L, 0L, $composer, U_2.g << 12 | 54, 12), null, null, $composer, 0, 13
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
      // The casts throw ClassCastException unless the caller passes a Composer and a Number.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
