package app.home.chart;

import kotlin.jvm.functions.Function2;

public final class WeightLogSheetComposables {
    public static final WeightLogSheetComposables INSTANCE;
    public static Function2 lambda;

    static {
        WeightLogSheetComposables weightLogSheetKt = new WeightLogSheetComposables();
        INSTANCE = weightLogSheetKt;
        // Built once when the class is initialised; the key matches the one traced inside
        // WeightLogSheetRemovePhotoLambda.
        lambda = l0.d_2.c(-1603080137, false, WeightLogSheetRemovePhotoLambda.INSTANCE);
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
