/*
 * Builds, once at class initialization, the two composable lambdas the number keypad reuses for
 * its backspace and keyboard-hide icons. It exposes them through getters on INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NumberKeypadSingletons {
    public static final NumberKeypadSingletons INSTANCE = new NumberKeypadSingletons();

    /**
     * The key passed here is the same number BackspaceIconContent gives traceEventStart. false is
     * the tracked argument.
     */
    public static Function2 backspaceIcon = ComposableLambdaKt.composableLambdaInstance(1452003680, false, BackspaceIconContent.INSTANCE);

    public static Function2 keyboardHideIcon = ComposableLambdaKt.composableLambdaInstance(1546001408, false, KeyboardHideIconContent.INSTANCE);

    public final Function2 getKeyboardHideIcon() {
        return keyboardHideIcon;
    }

    public final Function2 getBackspaceIcon() {
        return backspaceIcon;
    }
}
