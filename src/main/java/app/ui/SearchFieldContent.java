/*
 * Captures the arguments of one WeightFieldWithKeypad call that takes a text field state. The
 * other arguments are weight and unit callbacks, a label, a limit, a unit, unit text, an enabled
 * flag, a focus requester and a done callback. It replays the call against the Composer passed to
 * invoke, ignores the second argument and returns Unit.
 */
package app.ui;

import io.nacular.measured.units.Measure;
import io.nacular.measured.units.Mass;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
    public final Modifier modifier;
    public final androidx.compose.foundation.text.input.TextFieldState state;
    public final Function1 onWeightChange;
    public final String label;
    public final Measure limit;
    public final Mass unit;
    public final Function1 onUnitChange;
    public final String unitText;
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final Function0 onDone;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The twelfth argument, named changed1, lands in field changed, and the thirteenth, named
     * changed, in field changed1, so it is the twelfth argument that invoke later ORs with 1.
     */
    public SearchFieldContent(Modifier modifier, androidx.compose.foundation.text.input.TextFieldState state, Function1 onWeightChange, String label, Measure limit, Mass unit, Function1 onUnitChange, String unitText, boolean enabled, FocusRequester focusRequester, Function0 onDone, int changed1, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onWeightChange = onWeightChange;
        this.label = label;
        this.limit = limit;
        this.unit = unit;
        this.onUnitChange = onUnitChange;
        this.unitText = unitText;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.onDone = onDone;
        this.changed = changed1;
        this.changed1 = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Field changed gets its low bit set before updateChangedFlags, so 2 becomes 3; changed1
        // is updated without that bit, and defaults goes as stored.
        WeightFieldWithKeypadKtKt.WeightFieldWithKeypad(this.modifier, this.state, this.onWeightChange, this.label, this.limit, this.unit, this.onUnitChange, this.unitText, this.enabled, this.focusRequester, this.onDone, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
