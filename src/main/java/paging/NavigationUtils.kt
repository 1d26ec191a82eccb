/*
 * Pops the navigation back stack and reads or writes an Instant held in Compose state, and the
 * throttled refresh helpers do their state access through these two methods.
 */
package paging

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.datetime.Instant

/**
 * Navigation and state helpers
 */
public object NavigationUtils {
    // Navigation operations
    public fun NavHostController.refresh() {
        // Popping only happens when a destination is shown.
        if (currentDestination != null) {
            popBackStack()
        }
    }

    public fun NavHostController.navigateTo(
        route: Any,
        inclusive: Boolean,
        saveState: Boolean = false
    ) {
        // Pops back to the given route without pushing it, and inclusive also removes the route
        // itself.
        if (currentDestination != null) {
            popBackStack(route, inclusive, saveState)
        }
    }

    // Helper methods to handle state access more explicitly
    public fun readState(state: MutableState<Instant?>): Instant? {
        return state.value
    }
    
    public fun writeState(state: MutableState<Instant?>, value: Instant) {
        state.value = value
    }
}
