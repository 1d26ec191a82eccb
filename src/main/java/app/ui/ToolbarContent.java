/*
 * Captures the arguments of one NumberKeypad call: the displayed value, enabled and decimal flags,
 * key, submit, backspace and dismiss callbacks, and two int masks. It replays the call against the
 * Composer passed to invoke and returns Unit.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final boolean enabled;
    public final boolean showDecimal;
    public final Function1 onKeyPress;
    public final Function0 onSubmit;
    public final Function0 onBackspace;
    public final Function0 onDismiss;
    /**
     * No defaults mask is kept here, unlike the other wrappers.
     */
    public final int changed;
    public final int changed1;

    public ToolbarContent(Modifier modifier, String value, boolean enabled, boolean showDecimal, Function1 onKeyPress, Function0 onSubmit, Function0 onBackspace, Function0 onDismiss, int changed, int changed1) {
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.showDecimal = showDecimal;
        this.onKeyPress = onKeyPress;
        this.onSubmit = onSubmit;
        this.onBackspace = onBackspace;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changed gets its low bit and goes through updateChangedFlags, so 0 becomes 1, but
        // changed1 is passed raw, without updateChangedFlags; p2 is not read.
        NumberKeypadKt.NumberKeypad(this.modifier, this.value, this.enabled, this.showDecimal, this.onKeyPress, this.onSubmit, this.onBackspace, this.onDismiss, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
