/*
 * Binds five values to a no-argument function. Each invoke passes state, scope, onChange, enabled
 * and colors, in that order, to PostFooterKt.onReactionTap and returns its result unchanged.
 */
package lanrotix;

import app.graphql.fragment.BuddiesRecordFields;
import app.graphql.fragment.UserFields;

import button.ButtonScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentInvoker implements Function0 {
    public final BuddiesRecordFields state;

    public final ButtonScope scope;

    public final Function1 onChange;

    public final boolean enabled;

    public final UserFields colors;

    public ContentInvoker(BuddiesRecordFields state, ButtonScope scope, Function1 onChange, boolean enabled, UserFields colors) {
        this.state = state;
        this.scope = scope;
        this.onChange = onChange;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        // The fields are final, so every call reuses exactly the values given to the constructor.
        return PostFooterKt.onReactionTap(this.state, this.scope, this.onChange, this.enabled, this.colors);
    }
}
