package app.compose

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import app.account.Screen
import app.account.UnitMassViewModel
import app.sync.FeatureFlags

/**
 * The navigation root: hands the controller, the app state, the start screen and the shared
 * transition scope to the navigation host.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.MainNavigation(
    navController: NavHostController,
    state: UnitMassViewModel.UiState,
    startScreen: Screen,
    featureFlags: FeatureFlags,
    unitMassViewModel: UnitMassViewModel,
) {
    SharedTransitionContent(
        navController,
        rememberUpdatedState(state),
        startScreen,
        featureFlags,
        unitMassViewModel,
    ).Content(this)
}
