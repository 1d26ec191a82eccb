/*
 * Builds the app's root UI: it resolves services from Koin, creates a nav controller and a
 * remembered list of pending routes, and hands them to MainNavigation inside a
 * SharedTransitionLayout. A startup coroutine receives that route list and the nav controller, and
 * whatever it writes into the list decides the start route on the next recomposition. The other
 * side effects are tied to keys or lifecycle events: permission handling reruns on each
 * notification status change, a sync runs on every ON_START, and a destination listener adds
 * Sentry breadcrumbs until the nav controller is disposed.
 */
package app.compose

import analytics.Analytics
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import notifications.BackupManager
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.PermissionState
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.sync.UserPreferences
import health.WeightSyncManager
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.SentryLevel
import io.sentry.kotlin.multiplatform.protocol.Breadcrumb
import org.koin.compose.koinInject
import paging.DeepLinkViewModel as HealthServices
import app.account.UnitMassViewModel as AppViewModel
import app.account.HandleUIEvents as NavListener
import app.account.Screen as Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.collections.firstOrNull

object AppMainContent {

    @OptIn(ExperimentalPermissionsApi::class, ExperimentalSharedTransitionApi::class)
    @Composable
    fun renderContent() {
        val dataRepository = koinInject<DataRepository>()
        val userPreferences = koinInject<UserPreferences>()
        val analytics = koinInject<Analytics>()
        val weightSyncManager = koinInject<WeightSyncManager>()
        val healthServices = koinInject<HealthServices>()
        val backupManager = koinInject<BackupManager>()
        val flags = koinInject<FeatureFlags>()
        val unitProvider = koinInject<AppViewModel>()

        val navController = rememberNavController()
        // Holds the pending routes across recompositions so launchStartupTasks can write into it
        // and the start-route choice below can read it; while it is empty the signed-in start
        // falls back to Route.Home().
        val weights = remember { mutableStateOf(emptyList<Route>()) }

        // Keyed on Unit, so startup work starts once per entry into composition and is cancelled
        // when renderContent leaves; passing the effect's own scope gives child work that same
        // lifetime.
        LaunchedEffect(Unit) {
            AppMainContent.launchStartupTasks(backupManager, healthServices, unitProvider, weights, navController, this)
        }
        // Re-registers the breadcrumb listener only when navController changes, which
        // rememberNavController keeps stable across recompositions.
        DisposableEffect(navController) { observeNavigation(navController, this) }

        // Each collectAsState here subscribes to a flow, so a new view model state, login value or
        // onboarding value recomposes renderContent and recomputes mainState.
        val appState = unitProvider.state.collectAsState()
        val permissionState = rememberPermissionState(Permission.Notification)
        val signedIn = dataRepository.loggedInFlow.collectAsState()

        // Start at the first pending route only when both flags are set
        val mainState: Route =
            if (getBooleanValue(userPreferences.hasFinishedOnboardingFlow.collectAsState()) && getBooleanValue(signedIn)) {
                // For example, if the list holds [A, B] the start is A, and an empty list gives
                // Route.Home(); if either flag is false the start is Route.Welcome.
                getListValue(weights).firstOrNull() ?: Route.Home()
            } else {
                Route.Welcome
            }
        NavListener(unitProvider, navController)

        // Keyed on the permission status, so a grant or denial restarts the sync, cancelling any
        // run still in progress for the previous status.
        LaunchedEffect(permissionState.status) {
            AppMainContent.handlePermissions(permissionState, analytics, userPreferences)
        }
        // Fires on each ON_START of the lifecycle owner, including a return from the background,
        // so syncAll runs every time the screen becomes visible again.
        LifecycleEventEffect(Lifecycle.Event.ON_START) { triggerRefresh(weightSyncManager) }
        // Started once, unlike the permission effect above, and it receives the permission state
        // object rather than a snapshot of its status.
        LaunchedEffect(Unit) {
            AppMainContent.observePasswordChanges(analytics, permissionState)
        }
        SharedTransitionLayout {
            MainNavigation(navController, getStateValue(appState), mainState, flags, unitProvider)
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    private suspend fun handlePermissions(
        permissionState: PermissionState,
        analytics: Analytics,
        userPreferences: UserPreferences,
    ) {
        NotificationPermissionSync(permissionState, analytics, userPreferences).invokeCoroutine()
    }

    @OptIn(ExperimentalPermissionsApi::class)
    private suspend fun observePasswordChanges(analytics: Analytics, permissionState: PermissionState) {
        // coroutineScope suspends until every child launched by runCoroutine finishes, and
        // cancelling the calling effect cancels those children.
        coroutineScope { StateEmitCoroutine(analytics, permissionState).runCoroutine(this) }
    }

    private fun triggerRefresh(weightSyncManager: WeightSyncManager) {
        weightSyncManager.syncAll()
    }

    // Adds a Sentry navigation breadcrumb for every destination change
    private fun observeNavigation(
        navController: NavHostController,
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        // Captured and updated by the listener so each breadcrumb records a from and to pair; the
        // first change is logged as coming from "none".
        var previousRoute = "none"
        val listener = NavController.OnDestinationChangedListener { controller, destination, _ ->
            val breadcrumb = Breadcrumb.navigation(previousRoute, destination.route ?: "none")
            breadcrumb.level = SentryLevel.INFO
            // Records the back stack size at the moment of the change, as a string.
            breadcrumb.setData("backstack.size", controller.currentBackStack.value.size.toString())
            Sentry.addBreadcrumb(breadcrumb)
            // Updated only after the breadcrumb is added, so the breadcrumb keeps the old route as
            // its origin; a null route is stored as "none".
            previousRoute = destination.route ?: "none"
        }
        navController.addOnDestinationChangedListener(listener)
        // Removing the same listener instance on dispose keeps a replaced or left-behind
        // controller from still sending breadcrumbs.
        return scope.onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    /** Pushes the pending notification and deep-link stacks onto the nav controller as they arrive. */
    suspend fun launchStartupTasks(
        backupManager: BackupManager,
        deepLinkViewModel: HealthServices,
        viewModel: AppViewModel,
        routes: MutableState<List<Route>>,
        navController: NavHostController,
        scope: CoroutineScope,
    ) {
        AppStartupCollectorA(backupManager, deepLinkViewModel, viewModel, routes, navController).invokeCoroutine(scope)
    }

    /**
     * Public entry that writes the pending route list; the write recomposes renderContent, which
     * then reads the first entry as its start route.
     */
    fun assignList(state: MutableState<List<Route>>, list: List<Route>) {
        AppMainContent.setListValue(state, list)
    }

    private fun setListValue(state: MutableState<List<Route>>, list: List<Route>) {
        state.value = list
    }

    private fun getListValue(state: MutableState<List<Route>>): List<Route> =
        state.value

    private fun getStateValue(state: State<AppViewModel.UiState>): AppViewModel.UiState = state.value
    private fun getBooleanValue(state: State<Boolean>): Boolean = state.value
}
