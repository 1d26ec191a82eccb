/*
 * Captures every argument of one UserStats call so the same call can be replayed later against a
 * Composer supplied at that time. The constructor only stores values. invoke takes the Composer
 * from its first argument, ignores the second, rebuilds the call from the stored fields and
 * returns Unit. Nothing is validated or copied, so null or mutable arguments reach UserStats
 * exactly as they were given.
 */
package app.ui;

import kotlinx.datetime.LocalDate;
import io.nacular.measured.units.Measure;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final Integer stats;
    public final int height;
    public final int sex;
    public final Measure startWeight;
    public final Measure targetWeight;
    public final Measure currentWeight;
    public final LocalDate journeyStartDate;
    public final LocalDate planStartDate;
    public final boolean isCreator;
    public final boolean isPrivate;
    public final boolean buddiesEnabled;
    public final Modifier modifier;
    public final Function0 onStartClick;
    public final Function0 onTargetClick;
    /**
     * The two changed masks and defaults are the trailing ints of the UserStats call; only the
     * changed masks pass through updateChangedFlags, and defaults goes as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ActionRowContent(Integer stats, int height, int sex, Measure startWeight, Measure targetWeight, Measure currentWeight, LocalDate journeyStartDate, LocalDate planStartDate, boolean isCreator, boolean isPrivate, boolean buddiesEnabled, Modifier modifier, Function0 onStartClick, Function0 onTargetClick, int changed, int changed1, int defaults) {
        this.stats = stats;
        this.height = height;
        this.sex = sex;
        this.startWeight = startWeight;
        this.targetWeight = targetWeight;
        this.currentWeight = currentWeight;
        this.journeyStartDate = journeyStartDate;
        this.planStartDate = planStartDate;
        this.isCreator = isCreator;
        this.isPrivate = isPrivate;
        this.buddiesEnabled = buddiesEnabled;
        this.modifier = modifier;
        this.onStartClick = onStartClick;
        this.onTargetClick = onTargetClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // OR-ing 1 sets the low bit of changed before the flags update, so a stored 6 is sent as
        // updateChangedFlags(7); changed1 gets no such bit.
        UserStatsKtKt.UserStats(this.stats, this.height, this.sex, this.startWeight, this.targetWeight, this.currentWeight, this.journeyStartDate, this.planStartDate, this.isCreator, this.isPrivate, this.buddiesEnabled, this.modifier, this.onStartClick, this.onTargetClick, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
