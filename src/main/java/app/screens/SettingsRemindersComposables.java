/*
 * Creates the reminders screen's title, back-button and scaffold lambdas once, at class load, each
 * under the key its singleton uses for tracing. SettingsRemindersScaffold reads the first two back
 * through the getters to fill e_2.b.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambdas for the top app bar of the reminders settings screen.
public final class SettingsRemindersComposables {
   public static final SettingsRemindersComposables INSTANCE = new SettingsRemindersComposables();
   public static Function2 lambda1;
   public static Function2 lambda2;
   public static Function2 lambda3;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(773849602, false, SettingsRemindersTitle.INSTANCE);
      // Draws BackButton; getDivider returns it.
      lambda2 = ComposableLambdaKt.composableLambdaInstance(765850628, false, SettingsRemindersDivider.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(-1465897827, false, SettingsRemindersScaffold.INSTANCE);
   }

   public final Function2 getRemindersTitleLambda() {
      return lambda1;
   }

   public final Function2 getDivider() {
      return lambda2;
   }

   public final Function2 getScaffold() {
      return lambda3;
   }
}
