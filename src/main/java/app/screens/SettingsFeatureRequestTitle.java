package app.screens;

import Z.f1_2;

import d0.l_2;
import d0.o_2;

import d1.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.w_2;

public final class SettingsFeatureRequestTitle implements Function2 {
   public static final SettingsFeatureRequestTitle INSTANCE = new SettingsFeatureRequestTitle();

   /**
    * Same skip rule as the other title lambdas: render runs unless ($changed & 3) is 2 and
    * $composer.u() returns true.
    */
   public final void render(l_2 $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.u()) {
         // P and O are both gated by o_2.H(), so the two calls stay paired on every path.
         if (o_2.H()) {
            o_2.P(1572253330, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsFeatureRequestScreenKt.lambda-1.<anonymous> (SettingsFeatureRequestScreen.kt:56)");
         }

         f1_2.b(
            "Feature Request",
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
         if (o_2.H()) {
            o_2.O();
         }
      } else {
         $composer.C();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A composer that is not an l_2, or a changed that is not a Number, throws
      // ClassCastException.
      this.render((l_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
