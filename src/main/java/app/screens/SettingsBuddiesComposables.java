/*
 * Creates three composable lambdas once, at class load, from the Community title, back-button and
 * scaffold singletons, each under the key that singleton traces with. SettingsBuddiesScaffold
 * reads the first two back through the getters to fill e_2.b, and getScaffold returns the third.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambdas for the top app bar of the buddies settings screen.
public final class SettingsBuddiesComposables {
   public static final SettingsBuddiesComposables INSTANCE = new SettingsBuddiesComposables();
   public static Function2 lambda1;
   public static Function2 lambda2;
   public static Function2 lambda3;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(395949986, false, SettingsBuddiesCommunityTitle.INSTANCE);
      // This lambda draws BackButton; getDivider returns it.
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-2141390172, false, SettingsBuddiesDivider.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(-2047514691, false, SettingsBuddiesScaffold.INSTANCE);
   }

   public final Function2 getCommunityTitleLambda() {
      return lambda1;
   }

   public final Function2 getDivider() {
      return lambda2;
   }

   public final Function2 getScaffold() {
      return lambda3;
   }
}
