/*
 * Singleton composable body that draws a 16 dp x-mark icon, tinted light gray, with the content
 * description "Remove Photo". The untyped invoke unboxes the flags, delegates to the typed
 * overload and returns Unit.
 */
package app.home.chart;


import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.icons2.XmarkSolidIcon;
import app.icons.AppIcons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightLogSheetRemovePhotoLambda implements Function2 {
    public static final WeightLogSheetRemovePhotoLambda INSTANCE = new WeightLogSheetRemovePhotoLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // With the low two flag bits equal to 2 and a skipping composer, nothing is drawn and the
        // group is skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1603080137, i, -1, "com.example.tracker.home.hometab.ComposableSingletons$WeightLogSheetKt.lambda-1.<anonymous> (WeightLogSheet.kt:301)");
        }
        ImageVector icon = XmarkSolidIcon.getXmarkSolid(AppIcons.INSTANCE);
        long tint = ComposeJava.lightGray();
        // Unlike the share icon, this call passes an explicit tint value instead of 0L.
        ComposeJava.icon(icon, "Remove Photo", ComposeJava.size(Modifier.Companion, ComposeJava.dp(16)), tint, composer, 3504, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
