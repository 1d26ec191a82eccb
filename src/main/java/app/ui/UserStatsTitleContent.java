/*
 * Renders a title built from the current date and time: DateFormatter formats today from
 * DateSource.Companion with now from DateSource.Default. The text is drawn at 13 sp with normal
 * weight in the default font family. UserStatsSingletons.title wraps INSTANCE, and invoke unboxes
 * the composer and flags into Content.
 */
package app.ui;

import dates.DateFormatter;
import dates.DateSource;

import widgets.Text;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;

import fonts.FontWeights;

import typography.FontFamilies;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import units.TextUnits;

import paging.DateUtilsKt;

/* compiled from: UserStats.kt */
public final class UserStatsTitleContent implements Function2 {
    public static final UserStatsTitleContent INSTANCE = new UserStatsTitleContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // When changed&3 equals 2 and the composer is skipping, the date is not reread and the
        // earlier text stays on screen.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1567092693, changed, -1, "so.obvio.lina.ui.ComposableSingletons$UserStatsKt.lambda-1.<anonymous> (UserStats.kt:199)");
            }
            // The date string is computed again on every run of this body, so the shown date
            // changes only when the group is actually recomposed. The flag words 199680, 0 and
            // 130518 differ from the plain labels because size, weight and font family are
            // supplied here.
            Text.Text(DateFormatter.format(DateUtilsKt.today(DateSource.Companion), DateUtilsKt.now(DateSource.Default.INSTANCE)), null, 0L, TextUnits.sp(13), null, FontWeights.Companion.getNormal(), null, 0L, null, FontFamilies.fontFamily(FontFamilies.Companion.getDefault()), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130518);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
