package app.screens;

import Z.f1_2;

import d0.l_2;
import d0.o_2;

import d1.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.w_2;

public final class SettingsRemindersTitle implements Function2 {
   public static final SettingsRemindersTitle INSTANCE = new SettingsRemindersTitle();

   public final void render(l_2 $composer, int $changed) {
      // The title renders unless the low two bits of $changed are 2 and $composer.u() returns
      // true.
      if (($changed & 3) != 2 || !$composer.u()) {
         if (o_2.H()) {
            // o_2.P here and o_2.O below share the o_2.H() guard, so they are never called
            // unpaired.
            o_2.P(773849602, $changed, -1, "so.obvio.lina.screens.ComposableSingletons$SettingsRemindersScreenKt.lambda-1.<anonymous> (SettingsRemindersScreen.kt:103)");
         }

         f1_2.b(
            "Reminders",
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
      // Casting throws ClassCastException if the arguments are not an l_2 and a Number.
      this.render((l_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
