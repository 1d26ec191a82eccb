/*
 * A callable that runs a refresh and then blocks repeats until the interval has passed. The last
 * run time sits in shared Compose state: when it is empty the call always runs, and with a null
 * interval only the first call runs. Each run records the time and then pops the back stack.
 */
package paging

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * State-aware refresh action with throttling support
 */
public class StaleRefreshAction(
    private val timestamp: Duration?,
    private val state: MutableState<Instant?>,
    private val navController: NavHostController?
) : () -> Unit {

    private fun MutableState<Instant?>.currentState(): Instant? = NavigationUtils.readState(this)
    private fun MutableState<Instant?>.updateState(value: Instant) = NavigationUtils.writeState(this, value)

    public fun refreshIfStale() {
        // Runs on first use, or once the interval has passed since the last run
        if (state.currentState() != null) {
            if (timestamp == null) return
            // With a 5s interval and a last run at 10:00:00, calls up to 10:00:05 return early.
            if (state.currentState()!! + timestamp >= Clock.System.now()) return
        }

        // The time is stored before popping, so an overlapping call sees this run.
        state.updateState(Clock.System.now())
        navController?.let { with(NavigationUtils) { it.refresh() } }
    }

    override fun invoke() = refreshIfStale()
}
