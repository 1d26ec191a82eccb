/*
 * Hosts the home tab. It gets the view model and analytics through Koin, collects the state and
 * shows the list, a loading screen or an error screen. Its effects do four things. The first
 * composition logs a view and loads. Each resume loads again. A scroll-to-top request scrolls and
 * then reports back. A state that carries a pending log date or edit-plan flag calls the host's
 * navigation callback and then sends an acknowledging action. buildLazyColumn sets a fixed row
 * order: chart, an optional today card, the day rows with the to-do card after the start-day row,
 * then a last item. ChartItem's scroll offsets depend on that order.
 */
package app.home.chart

import analytics.Analytics
import analytics.AnalyticsEvent
import app.core.Result
import app.home.chart.HomeTabViewModel.Action
import app.home.chart.HomeTabViewModel.DashboardState
import app.sync.FeatureFlags
import app.ui.ErrorScreen
import app.ui.LoadingScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.datetime.LocalDate
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paging.toLocalDateTimeDefault

@Composable
fun HomeTab(
    shouldScrollToTop: Boolean,
    onScrolledToTop: () -> Unit,
    onOpenWeightLogSheet: (LocalDate) -> Unit,
    onOpenEditPlan: () -> Unit,
    onOpenTab: (Int) -> Unit
) {
    val analytics = koinInject<Analytics>()
    val viewModel = koinViewModel<HomeTabViewModel>()
    val state by viewModel.state.collectAsState()
    val lazyListState = rememberLazyListState()

    // The Unit key runs this once each time HomeTab enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.HOME_TAB_VIEWED)
        viewModel.onAction(Action.LoadAction)
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onAction(Action.LoadAction)
    }

    // Keyed on the flag, so this runs again whenever the flag changes. onScrolledToTop lets the
    // caller reset the flag, so a later request can set it to true again.
    LaunchedEffect(shouldScrollToTop) {
        if (shouldScrollToTop) {
            lazyListState.scrollToItem(0)
            onScrolledToTop()
        }
    }

    // This runs again on every new state. Each callback is followed by an acknowledging action, so
    // the view model is told the sheet or the plan screen has been opened.
    LaunchedEffect(state) {
        state.dateOfOrigin?.let {
            onOpenWeightLogSheet(it)
            viewModel.onAction(Action.LogWeightOpened)
        }
        if (state.shouldOpenEditPlan) {
            onOpenEditPlan()
            viewModel.onAction(Action.EditPlanOpened)
        }
    }

    val result = state.meLoadingState
    // A loaded user takes priority over the loading state, so reloads keep the list on screen.
    // With no user and a state that is not loading, idle or error, nothing is drawn.
    if (state.me != null) {
        HomeTabContent(
            lazyListState = lazyListState,
            state = state,
            onAction = viewModel::onAction,
            onOpenTab = onOpenTab
        )
    } else if (result.isLoading || result.isIdle) {
        LoadingScreen()
    } else if (result is Result.ErrorState) {
        ErrorScreen(error = result.error)
    }
}

fun LazyListScope.buildLazyColumn(
    state: DashboardState,
    featureFlags: FeatureFlags,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    analytics: Analytics,
    onAction: (Action) -> Job,
    onOpenTab: (Int) -> Unit
) {

    // && binds tighter than ||, so this is true when both weights are present or when the
    // dashboard flag is on. With the flag off, it is true only when both weights are non-null.
    val hasShownChart = state.weightToday != null && state.weightTomorrow != null || featureFlags.isHomeDashboardEnabled()

    item(key = "chart") {
        ChartItem(
            state,
            scope,
            lazyListState,
            hasShownChart,
            analytics,
            onAction
        ).apply { renderChart() }
    }

    // The non-dashboard card force-unwraps both weights. This guard keeps that branch from running
    // when either weight is null.
    if (hasShownChart) {
        item(key = "todayWeightCard") {
            TodayWeightCardItem(
                featureFlags,
                state,
                onAction
            ).apply { renderTodayWeightCard() }
        }
    }

    if (state.me != null) {
        val vipStartDate = state.me.startAt?.toLocalDateTimeDefault()?.date
        // LazyColumn needs unique item keys, and these come from the hash of each record key.
        state.recordsWithDates.forEachIndexed { _, record ->
            item(key = record.key.hashCode()) {
                WeighInItem(
                    item = record,
                    state = state,
                    onAction = onAction
                ).apply { renderWeighInItem() }
            }

            // The to-do card is placed right after the row whose key equals the start date.
            // ChartItem.onDateSelected uses this same rule to add one to the scroll index.
            if (
                vipStartDate == record.key &&
                state.todoState.todoFirstLessonDone
            ) {
                item(key = "todo") {
                    TodoItem(state, onAction, onOpenTab).apply { renderTodoItem() }
                }
            }
        }
    }

    // The last item is always added, even when there is no user, so the list always has an end to
    // scroll to.
    item(key = "last") {
        LastItem(
            featureFlags,
            scope,
            onAction,
            lazyListState,
        ).apply { renderLastItem() }
    }
}

@Composable
fun HomeTabContent(
    lazyListState: LazyListState,
    state: DashboardState,
    onAction: (Action) -> Job,
    onOpenTab: (Int) -> Unit
) {
    val featureFlags = koinInject<FeatureFlags>()
    val analytics = koinInject<Analytics>()
    // This scope is tied to the composition, so scrolls started from clicks are cancelled when the
    // content leaves the screen.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        state = lazyListState
    ) {
        buildLazyColumn(
            state,
            featureFlags,
            scope,
            lazyListState,
            analytics,
            onAction,
            onOpenTab
        )
    }
}
