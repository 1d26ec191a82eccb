/*
 * Holds a single composable lambda, built once when the class loads from FAQScreenTitle.INSTANCE,
 * and returns it from getTitleLambda, so callers share that one instance.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda of the FAQ screen.
public final class FAQScreenKt {
   public static final FAQScreenKt INSTANCE = new FAQScreenKt();
   public static Function2 lambda1;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-698138717, false, FAQScreenTitle.INSTANCE);
   }

   public final Function2 getTitleLambda() {
      return lambda1;
   }
}
