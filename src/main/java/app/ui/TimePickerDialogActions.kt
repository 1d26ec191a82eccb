/*
 * Lays out a time picker above a right-aligned cancel and OK button row, all bound to a
 * TimePickerState the caller creates and owns. Cancel calls onDismiss directly, while OK turns the
 * picker's current selection into a LocalTime for onSubmit.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import android.R.string as Str
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalTime

@OptIn(ExperimentalMaterial3Api::class)
internal class TimePickerDialogActions(
    private val state: TimePickerState,
    private val onDismiss: () -> Unit,
    private val onSubmit: (LocalTime) -> Unit
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TimePicker(
                state = state,
            )
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
            ) {
                // The weighted spacer takes the row's free width, pushing both buttons to its end.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = onDismiss) {
                    // Labels come from the Android platform string resources, so they follow the
                    // device language.
                    Text(text = stringResource(Str.cancel))
                }
                TextButton(onClick = { submitSelection(onSubmit, state) }) {
                    Text(text = stringResource(Str.ok))
                }
            }
        }
    }

    companion object {
        /**
         * Reads the state only when OK is pressed, so it reports the last selection; the hour is
         * in 0 to 23 form, so hour 14 and minute 5 give 14:05.
         */
        private fun submitSelection(
            onSubmit: (LocalTime) -> Unit,
            state: TimePickerState
        ) = onSubmit.invoke(LocalTime(state.hour, state.minute))
    }
}
