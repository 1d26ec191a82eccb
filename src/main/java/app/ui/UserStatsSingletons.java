/*
 * Creates at class initialization one composable lambda wrapping UserStatsTitleContent and returns
 * it from getTitle.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class UserStatsSingletons {
    public static final UserStatsSingletons INSTANCE = new UserStatsSingletons();

    public static Function2 title = ComposableLambdaKt.composableLambdaInstance(-1567092693, false, UserStatsTitleContent.INSTANCE);

    public final Function2 getTitle() {
        return title;
    }
}
