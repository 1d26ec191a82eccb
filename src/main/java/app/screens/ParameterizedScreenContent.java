/*
 * Captures the arguments of one SettingsScreenKtKt.SettingsUnitListItem call so the runtime can
 * run that call again as a Function2. invoke forwards every stored field in the original order. It
 * uses the composer the runtime supplies and rebuilds the changed flags from style.
 */
package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.core.Result;
import io.nacular.measured.units.Units;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the screen content with its captured arguments.
public final class ParameterizedScreenContent implements Function2 {
   public final String title;
   /**
    * Holds an ImageVector, forwarded as the second argument.
    */
   public final ImageVector textStyle;
   /**
    * Holds a Units value, forwarded as the third argument.
    */
   public final Units state;
   public final List items;
   public final boolean enabled;
   public final Result action;
   public final androidx.compose.ui.Modifier modifier;
   public final Function1 onClick;
   public final Function1 onChange;
   /**
    * The changed flags of the captured call. invoke sets bit 0 before running them through
    * updateChangedFlags; for example, 6 becomes 7.
    */
   public final int style;
   /**
    * Forwarded unchanged as the last argument.
    */
   public final int flags;

   public ParameterizedScreenContent(String title, ImageVector textStyle, Units state, List items, boolean enabled, Result action, androidx.compose.ui.Modifier modifier, Function1 onClick, Function1 onChange, int style, int flags) {
      this.title = title;
      this.textStyle = textStyle;
      this.state = state;
      this.items = items;
      this.enabled = enabled;
      this.action = action;
      this.modifier = modifier;
      this.onClick = onClick;
      this.onChange = onChange;
      this.style = style;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The order must match the parameters of SettingsUnitListItem. onClick and onChange are both
      // Function1, so swapping them would still compile but would wire the callbacks the wrong way
      // round.
      SettingsScreenKtKt.SettingsUnitListItem(
         this.title,
         this.textStyle,
         this.state,
         this.items,
         this.enabled,
         this.action,
         this.modifier,
         this.onClick,
         this.onChange,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.style | 1),
         this.flags
      );
      return Unit.INSTANCE;
   }
}
