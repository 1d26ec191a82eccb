/*
 * Builds four composable lambdas once, in the static initializer, from the singletons for title,
 * back button, scaffold and icon. Each one is created under the same key that its singleton passes
 * to traceEventStart. The getters return the stored fields; the scaffold lambda reads the title
 * and back-button lambdas back through getTitleLambda and getDivider.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambdas of the Health Connect settings screen.
public final class HealthConnectSettingsScreenKt2 {
   public static final HealthConnectSettingsScreenKt2 INSTANCE = new HealthConnectSettingsScreenKt2();
   public static Function2 lambda1;
   /**
    * Renders BackButton; getDivider returns it.
    */
   public static Function2 lambda2;
   public static Function2 lambda3;
   /**
    * Built from HealthConnectSettingsIconLambda and returned by getIconLambda.
    */
   public static Function2 lambda4;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-1004345463, false, HealthConnectSettingsTitle.INSTANCE);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-355752693, false, HealthConnectSettingsDivider.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(1587277156, false, HealthConnectSettingsScaffold.INSTANCE);
      lambda4 = ComposableLambdaKt.composableLambdaInstance(-1919222264, false, HealthConnectSettingsIconLambda.INSTANCE);
   }

   public final Function2 getTitleLambda() {
      return lambda1;
   }

   public final Function2 getDivider() {
      return lambda2;
   }

   public final Function2 getScaffold() {
      return lambda3;
   }

   public final Function2 getIconLambda() {
      return lambda4;
   }
}
