package app.home.chart;

import G.v_2;

import Ka.P_2;

import app.sync.FeatureFlags;

import kotlin.jvm.functions.Function1;

/**
 * Holds seven captured values and passes them with the argument to HomeTabKt.buildLazyColumn.
 */
public final class SheetActionFunction implements Function1 {
    public final b0_2.b_2 $context;
    public final FeatureFlags $preferences;
    public final P_2 $scope;
    public final G.z_2 $sheetState;
    public final wc.a_2 $successDialogNavigator;
    public final Function1 $onSuccess;
    public final Function1 $onSelect;

    public SheetActionFunction(b0_2.b_2 context, FeatureFlags preferences, P_2 scope, G.z_2 sheetState, wc.a_2 successDialogNavigator, Function1 onSuccess, Function1 onSelect) {
        this.$context = context;
        this.$preferences = preferences;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$successDialogNavigator = successDialogNavigator;
        this.$onSuccess = onSuccess;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a v_2 fails here with a ClassCastException.
        return HomeTabKt.buildLazyColumn(this.$context, this.$preferences, this.$scope, this.$sheetState, this.$successDialogNavigator, this.$onSuccess, this.$onSelect, (v_2) obj);
    }
}
