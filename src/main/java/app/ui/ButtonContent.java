/*
 * Captures the arguments of one journeyProgressBarDelegate call: three weights, a highlight flag,
 * progress, thickness, color, modifier and two int masks. It replays that call when invoked with a
 * Composer and an Integer, returning the delegate's result.
 */
package app.ui;

import app.weight.Weight;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import m1.h_2;

public final class ButtonContent implements Function2 {
   public final Weight startWeight;
   public final Weight targetWeight;
   public final Weight currentWeight;
   public final boolean highlighted;
   public final float progress;
   public final h_2 thickness;
   public final long color;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   public ButtonContent(Weight startWeight, Weight targetWeight, Weight currentWeight, boolean highlighted, float progress, h_2 thickness, long color, Modifier modifier, int changed, int defaults) {
      this.startWeight = startWeight;
      this.targetWeight = targetWeight;
      this.currentWeight = currentWeight;
      this.highlighted = highlighted;
      this.progress = progress;
      this.thickness = thickness;
      this.color = color;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike the Number cast in the icon bodies, (Integer)p2 throws for any other boxed type
      // such as Long; changed and defaults are forwarded unmodified, with no updateChangedFlags
      // step here.
      return JourneyProgressBarKt.journeyProgressBarDelegate(this.startWeight, this.targetWeight, this.currentWeight, this.highlighted, this.progress, this.thickness, this.color, this.modifier, this.changed, this.defaults, (Composer)p1, (Integer)p2);
   }
}
