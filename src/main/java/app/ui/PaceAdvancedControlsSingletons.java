/*
 * Builds the five composable label lambdas for the pace controls when the class initializes: the
 * auto label and the 3-day, 1-week, 2-week and 3-week fixed labels. Each one wraps the matching
 * content singleton and is returned by its own getter on INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PaceAdvancedControlsSingletons {
    public static final PaceAdvancedControlsSingletons INSTANCE = new PaceAdvancedControlsSingletons();

    /**
     * Each key passed to composableLambdaInstance here matches the one the wrapped content passes
     * to traceEventStart. Changing one without the other breaks that pairing.
     */
    public static Function2 autoLabel = ComposableLambdaKt.composableLambdaInstance(1126002341, false, AutoDynamicLabelContent.INSTANCE);

    public static Function2 fixed3DaysLabel = ComposableLambdaKt.composableLambdaInstance(-803473380, false, Fixed3DaysLabelContent.INSTANCE);

    public static Function2 fixed1WeekLabel = ComposableLambdaKt.composableLambdaInstance(634579485, false, Fixed1WeekLabelContent.INSTANCE);

    public static Function2 fixed2WeeksLabel = ComposableLambdaKt.composableLambdaInstance(2072632350, false, Fixed2WeeksLabelContent.INSTANCE);

    public static Function2 fixed3WeeksLabel = ComposableLambdaKt.composableLambdaInstance(-784282081, false, Fixed3WeeksLabelContent.INSTANCE);

    public final Function2 getAutoLabel() {
        return autoLabel;
    }

    public final Function2 getFixed3DaysLabel() {
        return fixed3DaysLabel;
    }

    public final Function2 getFixed1WeekLabel() {
        return fixed1WeekLabel;
    }

    public final Function2 getFixed2WeeksLabel() {
        return fixed2WeeksLabel;
    }

    public final Function2 getFixed3WeeksLabel() {
        return fixed3WeeksLabel;
    }
}
