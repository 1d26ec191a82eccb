/*
 * Creates at class initialization one composable lambda wrapping OrderingClearIconContent and
 * hands it out through getClearIcon.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OrderingAndSearchBarSingletons {
    public static final OrderingAndSearchBarSingletons INSTANCE = new OrderingAndSearchBarSingletons();

    public static Function2 clearIcon = ComposableLambdaKt.composableLambdaInstance(-289415899, false, OrderingClearIconContent.INSTANCE);

    public final Function2 getClearIcon() {
        return clearIcon;
    }
}
