package app.home.chart;

import Z.W_2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import app.icons2.XmarkSolidIcon;
import app.iconset.AppIconsSolid;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.s0_2;

public final class WeightLogSheetRemovePhotoLambda implements Function2 {
    public static final WeightLogSheetRemovePhotoLambda INSTANCE = new WeightLogSheetRemovePhotoLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((l_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(l_2 composer, int i) {
        // When (i & 3) == 2 and composer.u() holds, only composer.C() runs and no icon is emitted.
        if ((i & 3) == 2 && composer.u()) {
            composer.C();
            return;
        }
        // Tracing runs only while o_2.H() holds; the P call here and the O call below must stay
        // paired.
        if (o_2.H()) {
            o_2.P(-1603080137, i, -1, "com.example.tracker.home.hometab.ComposableSingletons$WeightLogSheetKt.lambda-1.<anonymous> (WeightLogSheet.kt:301)");
        }
        D0.d_2 icon = XmarkSolidIcon.getXmarkSolid(AppIconsSolid.INSTANCE);
        long tint = s0_2.b.g();
        // The icon is sized 16 through J_2.r; the values 3504 and 0 are passed as given.
        W_2.b(icon, "Remove Photo", J_2.r(Modifier.Companion, m1.h_2.r(16)), tint, composer, 3504, 0);
        if (o_2.H()) {
            o_2.O();
        }
    }
}
