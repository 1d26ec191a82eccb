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
import app.compose.stateLocalW
import app.util.currentState
import app.util.refresh
import app.util.updateState
import Xa.a_2
import Xa.n_2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration



@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    onClick: (() -> Boolean)? = null,
    timeout: Duration? = 5.toDuration(DurationUnit.SECONDS)
) {
    val navController = stateLocalW.current
    // Keyed on timeout, so a new timeout clears the last click time.
    val timestamp = remember (timeout) { mutableStateOf<n_2?>(null) }
    IconButton(
        onClick = {
            // Ignore repeated clicks within the timeout; without a timeout only the first click counts
            if (timestamp.currentState() != null && if (timeout != null) timestamp.currentState()!!.t(timeout) >= a_2.a_3.a() else return@IconButton)
                return@IconButton
            timestamp.updateState(a_2.a_3.a())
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
