package app.util

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.datetime.Instant

/** The time held in the state. */
fun MutableState<Instant?>.currentState(): Instant? = value

/** Puts [time] in the state. */
fun MutableState<Instant?>.updateState(time: Instant) {
    value = time
}

/** Goes back one screen; an empty back stack is left untouched. */
fun NavHostController.refresh() {
    if (currentDestination != null) {
        popBackStack()
    }
}
