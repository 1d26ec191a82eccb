/*
 * Binds ten values to a two-argument composable function. invoke casts its arguments to Composer
 * and Integer and calls RecordCommentsSheetKt.updateAddComment with the captured title, enabled,
 * subtitle, hint, modifier, three callbacks and two ints, followed by the composer and the
 * integer.
 */
package lanrotix;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String title;

    public final boolean enabled;

    public final String subtitle;

    public final String hint;

    public final Modifier modifier;

    public final Function1 onValueChange;

    public final Function0 onClick;

    public final Function1 onDone;

    /**
     * flags and extraFlags are not read here; they are forwarded to updateAddComment as given.
     */
    public final int flags;

    public final int extraFlags;

    public ScreenContentLambda(String title, boolean enabled, String subtitle, String hint,
                        Modifier modifier, Function1 onValueChange, Function0 onClick,
                        Function1 onDone, int flags, int extraFlags) {
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.hint = hint;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onDone = onDone;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Captured values go in constructor order with p1 and p2 last. A p1 that is not a
        // Composer, or a p2 that is not an Integer, throws ClassCastException before the call.
        return RecordCommentsSheetKt.updateAddComment(this.title, this.enabled, this.subtitle, this.hint, this.modifier,
                this.onValueChange, this.onClick, this.onDone, this.flags, this.extraFlags, (Composer) p1,
                (Integer) p2);
    }
}
