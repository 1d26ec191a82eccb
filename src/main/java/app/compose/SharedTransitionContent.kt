/*
 * Wraps the app's navigation host in composition locals. These locals supply the nav controller,
 * the unit of mass from the view-model state, a density with a clamped font scale, and the given
 * SharedTransitionScope. AppNavHostContent is then built from the held fields and invoked inside
 * them.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.compose

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.account.Screen
import app.account.UnitMassViewModel
import app.sync.FeatureFlags

class SharedTransitionContent(
    private val navController: NavHostController,
    private val state: State<UnitMassViewModel.UiState>,
    private val screen: Screen,
    private val featureFlags: FeatureFlags,
    private val unitMassViewModel: UnitMassViewModel
) {
    @Composable
    fun Content(sharedTransitionScope: SharedTransitionScope) {
        CompositionLocalProvider(
            navControllerLocal provides navController,
            weightUnitLocal provides state.value.unitMass,
            // Font scale is capped at 1.5
            LocalDensity provides Density(
                LocalDensity.current.density,
                LocalDensity.current.fontScale.coerceAtMost(1.5f)
            ),
            sharedTransitionScopeLocal provides sharedTransitionScope,
        ) {
            AppNavHostContent(
                navController = navController,
                screen = screen,
                featureFlags = featureFlags,
                viewModel = unitMassViewModel,
                state = state
            ).invoke()
        }
    }
}
