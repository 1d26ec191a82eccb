package app.ui;

import app.weight.Weight;
import app.weight.WeightUnit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.j_2;

import d0.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Same shape as TextFieldContent, but carries a P.n_2 state in place of a Weight and calls
 * WeightFieldWithKeypadState.
 */
public final class SearchFieldContent implements Function2 {
    public final Modifier modifier;
    public final P.n_2 state;
    public final Function1 onWeightChange;
    public final String label;
    public final Weight limit;
    public final WeightUnit unit;
    public final Function1 onUnitChange;
    public final String unitText;
    public final boolean enabled;
    public final j_2 focusRequester;
    public final Function0 onDone;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SearchFieldContent(Modifier modifier, P.n_2 state, Function1 onWeightChange, String label, Weight limit, WeightUnit unit, Function1 onUnitChange, String unitText, boolean enabled, j_2 focusRequester, Function0 onDone, int changed1, int changed, int defaults) {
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
        // The twelfth constructor argument, named changed1, is stored as this.changed and
        // forwarded first. The caller's order of the two int masks therefore reaches the callee as
        // given.
        this.changed = changed1;
        this.changed1 = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return WeightFieldWithKeypadKt.WeightFieldWithKeypadState(this.modifier, this.state, this.onWeightChange, this.label, this.limit, this.unit, this.onUnitChange, this.unitText, this.enabled, this.focusRequester, this.onDone, this.changed, this.changed1, this.defaults, (Composer)p1, (Integer)p2);
    }
}
