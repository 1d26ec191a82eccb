package app.home.chart;

import Z.W_2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import app.icons.ArrowUpFromBracketLightIcons;
import app.iconset.AppIcons;

import d0.l_2;
import d0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareButtonLambda implements Function2 {
    public static final ShareButtonLambda INSTANCE = new ShareButtonLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((l_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(l_2 composer, int i) {
        // When (i & 3) == 2 and composer.u() holds, only composer.C() runs and no button icon is
        // emitted.
        if ((i & 3) == 2 && composer.u()) {
            composer.C();
            return;
        }
        // The P and O trace calls both depend on o_2.H() and must stay paired.
        if (o_2.H()) {
            o_2.P(-1794084703, i, -1, "com.example.tracker.home.hometab.ComposableSingletons$WeightLogSuccessSheetKt.lambda-1.<anonymous> (WeightLogSuccessSheet.kt:124)");
        }
        // Size is 24 through J_2.r; tint 0L and the values 432 and 8 are passed as given.
        W_2.b(ArrowUpFromBracketLightIcons.getArrowUpFromBracketLight(AppIcons.INSTANCE), "Share", J_2.r(Modifier.Companion, m1.h_2.r(24)), 0L, composer, 432, 8);
        if (o_2.H()) {
            o_2.O();
        }
    }
}
