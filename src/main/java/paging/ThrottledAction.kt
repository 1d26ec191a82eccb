package paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * Safe throttled action wrapper
 */
public class ThrottledAction(
    private val timestamp: Duration?,
    private val action: () -> Unit,
    private val state: MutableState<Instant?>
) : () -> Unit {

    private fun MutableState<Instant?>.currentState(): Instant? = NavigationUtils.readState(this)
    private fun MutableState<Instant?>.updateState(value: Instant) = NavigationUtils.writeState(this, value)

    public fun runThrottled() {
        // Runs on first use, or once the interval has passed since the last run
        if (state.currentState() != null) {
            // With no interval, the action runs once per state, on the first call.
            if (timestamp == null) return
            if (state.currentState()!! + timestamp >= Clock.System.now()) return
        }

        // Stored before action runs, so nested calls are throttled and a throwing action still
        // counts.
        state.updateState(Clock.System.now())
        action()
    }

    override fun invoke() = runThrottled()
}

/**
 * This action, run at most once per [timestamp] (only once with no interval); the time of the
 * last run is kept across recompositions.
 */
@Composable
public fun (() -> Unit).throttle(timestamp: Duration?): () -> Unit {
    val state = remember { mutableStateOf<Instant?>(null) }
    return remember(this, timestamp) { ThrottledAction(timestamp, this, state) }
}
