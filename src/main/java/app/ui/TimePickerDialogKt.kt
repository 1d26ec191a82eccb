/*
 * Shows a modal time picker dialog seeded with a given hour and minute and reports the confirmed
 * time as a LocalTime. The picker state is created here and shared with TimePickerDialogActions,
 * which draws the picker and buttons inside a surface. A second overload takes the same arguments
 * in another order and forwards to the first.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.datetime.LocalTime

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    modifier: Modifier = Modifier,
    hour: Int,
    minute: Int,
    onDismiss: () -> Unit,
    onSubmit: (LocalTime) -> Unit
) {
    // Being remembered, the state uses hour and minute only as seeds on first composition; later
    // argument changes don't reset it.
    val state = rememberTimePickerState(initialHour = hour, initialMinute = minute)
    Dialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = onDismiss
    ) {
        Surface(
            tonalElevation = 6.dp,
            shape = MaterialTheme.shapes.extraLarge,
            modifier = modifier
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.extraLarge
                )
        ) {
            with(
                TimePickerDialogActions(
                    state = state,
                    onDismiss = onDismiss,
                    onSubmit = onSubmit
                )
            ) {
                Content()
            }
        }
    }
}

/** The time picker dialog reporting the picked time to [onTimeSelected]. */
@Composable
fun TimePickerDialog(
    hour: Int,
    minute: Int,
    onDismiss: () -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
) = TimePickerDialog(modifier, hour, minute, onDismiss, onTimeSelected)
