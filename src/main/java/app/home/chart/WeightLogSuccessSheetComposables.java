/*
 * Holds one composable lambda, created in the static initializer around ShareButtonLambda and
 * returned by getLambda.
 */
package app.home.chart;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class WeightLogSuccessSheetComposables {
    public static final WeightLogSuccessSheetComposables INSTANCE;
    public static Function2 lambda;

    static {
        WeightLogSuccessSheetComposables weightLogSuccessSheetKt = new WeightLogSuccessSheetComposables();
        INSTANCE = weightLogSuccessSheetKt;
        // The key -1794084703 is the same one ShareButtonLambda passes to traceEventStart.
        lambda = ComposableLambdaKt.composableLambdaInstance(-1794084703, false, ShareButtonLambda.INSTANCE);
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
