/*
 * Shows a back-arrow icon button that ignores repeat clicks by recording when the last click was
 * accepted, and a top app bar holding only that button. An accepted click goes first to the
 * optional onClick handler. If there is no handler, or it returns false, refresh is called on the
 * controller from navControllerLocal.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.navControllerLocal
import app.util.currentState
import app.util.refresh
import app.util.updateState
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration



/**
 * A null timeout means only the first click is accepted. onClick returns true when it has handled
 * the click itself.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    onClick: (() -> Boolean)? = null,
    timeout: Duration? = 5.toDuration(DurationUnit.SECONDS)
) {
    val navController = navControllerLocal.current
    // Keyed on timeout, so a new timeout starts with no recorded click. Example with 5 s: a click
    // at 0 s is accepted, one at 5 s is dropped because 0 + 5 >= 5, and one at 6 s is accepted.
    val timestamp = remember (timeout) { mutableStateOf<Instant?>(null) }
    IconButton(
        onClick = {
            // Ignore repeated clicks within the timeout; without a timeout only the first click counts
            if (timestamp.currentState() != null && if (timeout != null) timestamp.currentState()!!.plus(timeout) >= Clock.System.now() else return@IconButton)
                return@IconButton
            timestamp.updateState(Clock.System.now())
            if (onClick == null || !onClick())
                navController?.refresh()
        },
        modifier = modifier,
        colors = colors,
        content = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    )
}

/** A top app bar holding only the back button. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(modifier: Modifier = Modifier) =
    androidx.compose.material3.TopAppBar(title = {}, modifier = modifier, navigationIcon = { BackButton() })
