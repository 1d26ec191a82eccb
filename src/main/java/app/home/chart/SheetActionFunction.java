/*
 * Lambda that fills a lazy list: invoke casts its argument to LazyListScope and passes it to
 * HomeTabKt.buildLazyColumn, then returns Unit. Along with it go the captured dashboard state,
 * feature flags, coroutine scope, list state, analytics object and two callbacks.
 */
package app.home.chart;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlinx.coroutines.CoroutineScope;

import app.sync.FeatureFlags;

import kotlin.jvm.functions.Function1;

public final class SheetActionFunction implements Function1 {
    public final HomeTabViewModel.DashboardState $context;
    public final FeatureFlags $preferences;
    public final CoroutineScope $scope;
    public final androidx.compose.foundation.lazy.LazyListState $sheetState;
    public final analytics.Analytics $successDialogNavigator;
    public final Function1 $onSuccess;
    public final Function1 $onSelect;

    /**
     * All seven values are stored by reference at construction and read on every invoke, so each
     * rebuild of the list uses the same captured objects.
     */
    public SheetActionFunction(HomeTabViewModel.DashboardState context, FeatureFlags preferences, CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState sheetState, analytics.Analytics successDialogNavigator, Function1 onSuccess, Function1 onSelect) {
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
        HomeTabKt.buildLazyColumn((LazyListScope) obj, this.$context, this.$preferences, this.$scope, this.$sheetState, this.$successDialogNavigator, this.$onSuccess, this.$onSelect);
        return kotlin.Unit.INSTANCE;
    }
}
