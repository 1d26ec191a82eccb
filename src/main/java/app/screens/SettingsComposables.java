/*
 * Builds the title, back-button and scaffold lambdas for the settings screen once, in the static
 * initializer, each under the key its singleton traces with. SettingsScaffold reads the first two
 * through the getters.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambdas for the top app bar of the settings screen.
public final class SettingsComposables {
   public static final SettingsComposables INSTANCE = new SettingsComposables();
   public static Function2 lambda1;
   public static Function2 lambda2;
   public static Function2 lambda3;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-1083915580, false, SettingsTitle.INSTANCE);
      // Renders BackButton; getDivider returns it.
      lambda2 = ComposableLambdaKt.composableLambdaInstance(1803325766, false, SettingsDivider.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(1491660319, false, SettingsScaffold.INSTANCE);
   }

   public final Function2 getSettingsTitleLambda() {
      return lambda1;
   }

   public final Function2 getDivider() {
      return lambda2;
   }

   public final Function2 getScaffold() {
      return lambda3;
   }
}
