/*
 * Holds, from class load on, the composable lambda that runs HeadingPreviewContent.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HeadingHolder {
    public static final HeadingHolder INSTANCE = new HeadingHolder();
    public static Function2 headingLambda;

    static {
        // Key 1326265366 equals the one HeadingPreviewContent passes to traceEventStart.
        headingLambda = ComposableLambdaKt.composableLambdaInstance(1326265366, false, HeadingPreviewContent.INSTANCE);
    }

    public final Function2 getHeadingLambda() {
        return headingLambda;
    }
}
