/*
 * Binds eleven values to a two-argument composable function. invoke casts its arguments to
 * Composer and Integer and passes the captured state, options, four booleans, index, two
 * callbacks, minValue and maxValue, then the composer and integer, to
 * RecordCommentsSheetKt.updateCommentItemDefaults.
 */
package lanrotix;

import settings.SettingsState;

import app.graphql.fragment.RecordCommentFields;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public final SettingsState state;

    public final RecordCommentFields options;

    public final boolean checked;

    public final boolean enabled;

    public final boolean visible;

    public final boolean required;

    public final int index;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    /**
     * minValue and maxValue are only stored and forwarded; nothing here checks that minValue is at
     * most maxValue.
     */
    public final int minValue;

    public final int maxValue;

    public SettingsContentLambda(SettingsState state, RecordCommentFields options, boolean checked,
                          boolean enabled, boolean visible, boolean required, int index, Function1 onSelect,
                          Function1 onDismiss, int minValue, int maxValue) {
        this.state = state;
        this.options = options;
        this.checked = checked;
        this.enabled = enabled;
        this.visible = visible;
        this.required = required;
        this.index = index;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument order follows the constructor exactly, so changing the field order here
        // must match the target's parameter order. A wrongly typed p1 or p2 throws
        // ClassCastException before the call.
        return RecordCommentsSheetKt.updateCommentItemDefaults(this.state, this.options, this.checked,
                this.enabled, this.visible, this.required, this.index, this.onSelect, this.onDismiss,
                this.minValue, this.maxValue, (Composer) p1, (Integer) p2);
    }
}
