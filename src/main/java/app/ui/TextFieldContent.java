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
 * Captures the arguments of WeightFieldWithKeypadUnit for a later call with a new Composer and
 * slot.
 */
public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final Weight weight;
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

    public TextFieldContent(Modifier modifier, Weight weight, Function1 onWeightChange, String label, Weight limit, WeightUnit unit, Function1 onUnitChange, String unitText, boolean enabled, j_2 focusRequester, Function0 onDone, int changed1, int changed, int defaults) {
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
        // The constructor's twelfth argument, named changed1, goes into this.changed and is passed
        // first to the callee. The caller's int order therefore reaches WeightFieldWithKeypadUnit
        // unchanged.
        this.changed = changed1;
        this.changed1 = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return WeightFieldWithKeypadKt.WeightFieldWithKeypadUnit(this.modifier, this.weight, this.onWeightChange, this.label, this.limit, this.unit, this.onUnitChange, this.unitText, this.enabled, this.focusRequester, this.onDone, this.changed, this.changed1, this.defaults, (Composer)p1, (Integer)p2);
    }
}
