/*
 * Same replay as SearchFieldContent, but the WeightFieldWithKeypad call takes a Measure weight in
 * place of a text field state. The other arguments, the Composer taken from p1 and the Unit result
 * are handled alike, and p2 is not read.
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

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final Measure weight;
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
     * As in SearchFieldContent, the twelfth argument goes to field changed and the thirteenth to
     * field changed1, the reverse of their parameter names.
     */
    public TextFieldContent(Modifier modifier, Measure weight, Function1 onWeightChange, String label, Measure limit, Mass unit, Function1 onUnitChange, String unitText, boolean enabled, FocusRequester focusRequester, Function0 onDone, int changed1, int changed, int defaults) {
        this.modifier = modifier;
        this.weight = weight;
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
        // Only field changed gets bit 1 before updateChangedFlags, so a stored 8 becomes 9; this
        // instance always replays the weight it was built with.
        WeightFieldWithKeypadKtKt.WeightFieldWithKeypad(this.modifier, this.weight, this.onWeightChange, this.label, this.limit, this.unit, this.onUnitChange, this.unitText, this.enabled, this.focusRequester, this.onDone, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
