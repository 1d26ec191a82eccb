/*
 * Holds, from class load on, the composable lambda that runs BackButtonIcon.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BackButtonHolder {
    public static final BackButtonHolder INSTANCE = new BackButtonHolder();
    public static Function2 backButtonLambda;

    static {
        // Key -202889989 equals the one BackButtonIcon passes to traceEventStart.
        backButtonLambda = ComposableLambdaKt.composableLambdaInstance(-202889989, false, BackButtonIcon.INSTANCE);
    }

    public final Function2 getBackButtonLambda() {
        return backButtonLambda;
    }
}
