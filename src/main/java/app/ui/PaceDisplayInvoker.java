/*
 * Holds every argument of one NumberKeypadKt.Key call so it can be replayed as a Function2 taking
 * a Composer and a change-flags value. The constructor stores its ten arguments unchanged. invoke
 * forwards them in the same order, casting the composer and deriving the flag words from the last
 * two fields.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaceDisplayInvoker implements Function2 {
    /**
     * Despite its name this is the ColumnScope that Key receives as its first argument.
     */
    public final ColumnScope text;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final ButtonElevation shape;
    public final Shape textStyle;
    public final String contentDescription;
    public final Function1 onClick;
    /**
     * Becomes the first flags word after being OR-ed with 1 and passed through updateChangedFlags.
     * Example: 8 becomes 9, and 9 stays 9.
     */
    public final int parameterValue;
    /**
     * Passed to Key as its last argument without change.
     */
    public final int validFlags;

    public PaceDisplayInvoker(ColumnScope text, Modifier modifier, boolean enabled, ButtonColors colors, ButtonElevation shape, Shape textStyle, String contentDescription, Function1 onClick, int parameterValue, int validFlags) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.parameterValue = parameterValue;
        this.validFlags = validFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come only from the stored fields, not from the changed argument that invoke
        // receives.
        NumberKeypadKt.Key(this.text, this.modifier, this.enabled, this.colors, this.shape, this.textStyle, this.contentDescription, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.parameterValue | 1), this.validFlags);
        return Unit.INSTANCE;
    }
}
