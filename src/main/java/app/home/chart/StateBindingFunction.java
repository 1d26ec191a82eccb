/*
 * Function1 that forwards a single gd.e_2 argument, together with nine captured values, to
 * HomeTabDayHeaderKt.trendActionsWrapper and returns whatever that call returns.
 */
package app.home.chart;

import app.sync.UserPreferences;

import kotlin.jvm.functions.Function1;

public final class StateBindingFunction implements Function1 {
    public final boolean $isVisible;
    public final boolean $hasEndContent;
    public final boolean $hasTrailingContent;
    public final UserPreferences $preferences;
    public final d0.q0_2 $showCalculatorDialog;
    public final Integer $count;
    /**
     * The three d0.D1_2 fields come from the constructor parameters named with State, in start,
     * trailing, end order, and are passed on in that same order.
     */
    public final d0.D1_2 $startContent$delegate;
    public final d0.D1_2 $trailingContent$delegate;
    public final d0.D1_2 $endContent$delegate;

    public StateBindingFunction(boolean isVisible, boolean hasEndContent, boolean hasTrailingContent, UserPreferences preferences, d0.q0_2 showCalculatorDialog, Integer count, d0.D1_2 startContentState, d0.D1_2 trailingContentState, d0.D1_2 endContentState) {
        this.$isVisible = isVisible;
        this.$hasEndContent = hasEndContent;
        this.$hasTrailingContent = hasTrailingContent;
        this.$preferences = preferences;
        this.$showCalculatorDialog = showCalculatorDialog;
        this.$count = count;
        this.$startContent$delegate = startContentState;
        this.$trailingContent$delegate = trailingContentState;
        this.$endContent$delegate = endContentState;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a gd.e_2 makes the cast throw ClassCastException before
        // trendActionsWrapper runs; null passes the cast. The boxed $count may also be null and is
        // forwarded unchanged.
        return HomeTabDayHeaderKt.trendActionsWrapper(this.$isVisible, this.$hasEndContent, this.$hasTrailingContent, this.$preferences, this.$showCalculatorDialog, this.$count, this.$startContent$delegate, this.$trailingContent$delegate, this.$endContent$delegate, (gd.e_2) obj);
    }
}
