/*
 * Turns a flow of NavEvent values into calls on the navigation controller and focus manager. As a
 * FlowCollector, each emitted event goes straight to handleEvent. A Navigate event opens a screen,
 * NavigateBack returns to a target screen or pops the current one, and ClearFocus drops keyboard
 * focus.
 */
package app.account

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import paging.NavigationUtils.navigateTo
import paging.NavigationUtils.refresh

class UiEventCollector(
    private val navController: NavHostController,
    private val focusManager: FocusManager
) : FlowCollector<NavEvent> {
    override suspend fun emit(value: NavEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: NavEvent) {
        when(event){
            is NavEvent.Navigate -> {
                // The event's own navOptions are passed through unchanged.
                navController.navigate(event.screen, event.navOptions)
            }

            is NavEvent.NavigateBack -> {
                // With no target screen, refresh() pops the current destination.
                event.upToScreen?.let {
                    // When a target is given, navigation returns to it, and the event's inclusive
                    // flag decides whether that target is removed as well.
                    navController.navigateTo(
                        it,
                        inclusive = event.inclusive
                    )
                } ?: navController.refresh()
            }
            NavEvent.ClearFocus -> {
                focusManager.clearFocus()
            }
        }
    }
}
