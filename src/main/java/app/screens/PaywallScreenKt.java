/*
 * Shows one fixed line of text through f1_2.b inside a group keyed 785238559. It then registers a
 * restart lambda so the runtime can call PaywallScreen again. That lambda goes through
 * PaywallScreen$lambda$0, which reuses the captured changed value with bit 0 set.
 */
package app.screens;

import Z.f1_2;

import d0.Z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public abstract class PaywallScreenKt {
   public static final void PaywallScreen(Composer composer, int changed) {
      composer = composer.q(785238559);
      // This check differs from the singleton lambdas: any nonzero changed value forces the body
      // to run. With changed 0, the body is skipped only if the composer allows skipping.
      if (changed != 0 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(785238559, changed, -1, "so.obvio.lina.screens.PaywallScreen (PaywallScreen.android.kt:6)");
         }

         f1_2.b(
            "Only implemented on iOS",
               null,
               0L,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
                  null,
            composer,
               6,
               0,
            131070
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // The scope is checked for null so that the restart lambda is registered only when
      // endRestartGroup returns one.
      Z0_2 scope = composer.endRestartGroup();
      if (scope != null) {
         // Re-runs this composable when the runtime recomposes the scope.
         scope.a((restartComposer, restartChanged) -> PaywallScreen$lambda$0(changed, restartComposer, (int) restartChanged));
      }
   }

   public static final Unit PaywallScreen$lambda$0(int changed, Composer composer, int changedFlags) {
      // changed | 1 sets bit 0 before the value goes through d0.N0_2.a; a captured 0 becomes 1 and
      // a captured 6 becomes 7.
      PaywallScreen(composer, d0.N0_2.a(changed | 1));
      return Unit.INSTANCE;
   }
}
