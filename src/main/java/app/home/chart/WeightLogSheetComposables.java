/*
 * Holds a single composable lambda built once, in the static initializer, around
 * WeightLogSheetRemovePhotoLambda; getLambda returns that same instance.
 */
package app.home.chart;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class WeightLogSheetComposables {
    public static final WeightLogSheetComposables INSTANCE;
    public static Function2 lambda;

    static {
        WeightLogSheetComposables weightLogSheetKt = new WeightLogSheetComposables();
        INSTANCE = weightLogSheetKt;
        // The key -1603080137 matches the one WeightLogSheetRemovePhotoLambda passes to
        // traceEventStart.
        lambda = ComposableLambdaKt.composableLambdaInstance(-1603080137, false, WeightLogSheetRemovePhotoLambda.INSTANCE);
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
