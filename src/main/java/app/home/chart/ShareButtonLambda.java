/*
 * Composable body of a singleton lambda that draws a 24 dp share icon with the content description
 * "Share"; the untyped invoke unboxes the flags and delegates to the typed overload.
 */
package app.home.chart;


import androidx.compose.ui.Modifier;

import app.icons.ArrowUpFromBracketLightIcons;
import app.icons.AppIcons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareButtonLambda implements Function2 {
    public static final ShareButtonLambda INSTANCE = new ShareButtonLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2 and the composer reports skipping, the body is
        // skipped entirely, so the icon is not emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1794084703, i, -1, "com.example.tracker.home.hometab.ComposableSingletons$WeightLogSuccessSheetKt.lambda-1.<anonymous> (WeightLogSuccessSheet.kt:124)");
        }
        ComposeJava.icon(ArrowUpFromBracketLightIcons.getArrowUpFromBracketLight(AppIcons.INSTANCE), "Share", ComposeJava.size(Modifier.Companion, ComposeJava.dp(24)), 0L, composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
