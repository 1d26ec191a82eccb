/*
 * Creates at class initialization one composable lambda wrapping SearchBarClearIconContent and
 * returns it from getClearIcon.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SearchBarSingletons {
    public static final SearchBarSingletons INSTANCE = new SearchBarSingletons();

    public static Function2 clearIcon = ComposableLambdaKt.composableLambdaInstance(-81582750, false, SearchBarClearIconContent.INSTANCE);

    public final Function2 getClearIcon() {
        return clearIcon;
    }
}
