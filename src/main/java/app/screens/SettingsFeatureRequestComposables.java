/*
 * Holds the title, back-button and scaffold lambdas for the feature request screen, built once
 * when the class loads, each keyed to match its singleton's trace key.
 * SettingsFeatureRequestScaffold fetches the first two through the getters.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambdas for the top app bar of the feature request screen.
public final class SettingsFeatureRequestComposables {
   public static final SettingsFeatureRequestComposables INSTANCE = new SettingsFeatureRequestComposables();
   public static Function2 lambda1;
   public static Function2 lambda2;
   public static Function2 lambda3;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(1572253330, false, SettingsFeatureRequestTitle.INSTANCE);
      // This lambda draws BackButton and is what getDivider returns.
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-708868588, false, SettingsFeatureRequestDivider.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(1677890413, false, SettingsFeatureRequestScaffold.INSTANCE);
   }

   public final Function2 getFeatureRequestTitleLambda() {
      return lambda1;
   }

   public final Function2 getDivider() {
      return lambda2;
   }

   public final Function2 getScaffold() {
      return lambda3;
   }
}
