/*
 * Holds every argument of one TextFieldWithKeypad call so the call can be replayed later as a
 * Function2 of a Composer and a change-flags value. The constructor only stores its fifteen
 * arguments. invoke reads them back, casts the composer and forwards them together with recomputed
 * flags. No field is reassigned after construction, so repeated invoke calls pass the same
 * references.
 */
package app.ui;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.InputTransformation;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NumberKeypadInvoker implements Function2 {
    public final Modifier modifier;
    public final TextFieldState keypadState;
    public final String text;
    public final String contentDescription;
    public final FocusRequester focusRequester;
    public final Function3 keyboardOptions;
    public final boolean enabled;
    public final InputTransformation colors;
    public final OutputTransformation shape;
    public final Function0 onClick;
    public final String label;
    public final boolean readOnly;
    /**
     * Used by invoke as the first flags word, not as a line count: it is OR-ed with 1 before
     * updateChangedFlags.
     */
    public final int minLines;
    /**
     * Forwarded through updateChangedFlags as the second flags word, without the OR.
     */
    public final int maxLines;
    /**
     * Passed to TextFieldWithKeypad as its last argument without any change.
     */
    public final int flags;

    public NumberKeypadInvoker(Modifier modifier, TextFieldState keypadState, String text, String contentDescription, FocusRequester focusRequester, Function3 keyboardOptions, boolean enabled, InputTransformation colors, OutputTransformation shape, Function0 onClick, String label, boolean readOnly, int minLines, int maxLines, int flags) {
        this.modifier = modifier;
        this.keypadState = keypadState;
        this.text = text;
        this.contentDescription = contentDescription;
        this.focusRequester = focusRequester;
        this.keyboardOptions = keyboardOptions;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.onClick = onClick;
        this.label = label;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Example: minLines 4 becomes 4|1=5 and minLines 5 stays 5, so the low bit is always set
        // before updateChangedFlags. The flag values come from the stored fields, not from the
        // changed argument of invoke.
        TextFieldWithKeypadKt.TextFieldWithKeypad(this.modifier, this.keypadState, this.text, this.contentDescription, this.focusRequester, this.keyboardOptions, this.enabled, this.colors, this.shape, this.onClick, this.label, this.readOnly, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.minLines | 1), RecomposeScopeImplKt.updateChangedFlags(this.maxLines), this.flags);
        // Unit.INSTANCE is returned because the Function2 contract requires an Object result.
        return Unit.INSTANCE;
    }
}
