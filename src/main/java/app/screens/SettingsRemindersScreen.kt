/*
 * Renders the reminder settings screen: a switch that turns daily reminders on or off, a row that
 * opens a time picker, and a note explaining when reminders are sent. SettingsRemindersScreen gets
 * the view model from Koin, loads it once, and hands its state to SettingsRemindersScreenContent.
 * Every user action goes back through a single callback into dispatch. The content composable
 * keeps only local UI flags: whether the time picker is open, and whether a notification
 * permission request is pending. It ties the permission result back to the reminders toggle.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.sync.AppConfig
import app.account.RemindersViewModel as SettingsRemindersViewModel
import app.ui.ColorPalette
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.isGranted
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun SettingsRemindersScreen() {
    val analytics = koinInject<Analytics>()
    val model = koinViewModel<SettingsRemindersViewModel>()

    // collectAsState recomposes the screen whenever the view model's state flow emits, so the
    // content always draws the latest value.
    val state by model.state.collectAsState()

    // Keyed on Unit, this runs once when the screen enters composition. It dispatches Load before
    // the analytics event, and it does not run again on recomposition.
    LaunchedEffect(Unit) {
        model.dispatch(SettingsRemindersViewModel.Action.Load)
        analytics.track(AnalyticsEvent.SettingsRemindersOpened)
    }

    // The content receives only the state and a callback, and it forwards each Action to dispatch
    // unchanged.
    SettingsRemindersScreenContent(state) { action ->
        model.dispatch(action)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingsRemindersScreenContent(
    state: SettingsRemindersViewModel.State,
    onAction: (SettingsRemindersViewModel.Action) -> Unit
) {
    val config = koinInject<AppConfig>()
    val analytics = koinInject<Analytics>()

    val notificationState = rememberPermissionState(Permission.Notification)
    var timePickerShown by remember { mutableStateOf(false) }
    var permissionDialogShown by remember { mutableStateOf(false) }
    // Reading the status during composition makes permissionGranted a key of the effect below, so
    // a grant from the system dialog restarts that effect.
    val permissionGranted = notificationState.status.isGranted

    // After a permission request, turn reminders on once the permission is granted
    LaunchedEffect(permissionDialogShown, permissionGranted) {
        // The effect runs whenever the pending flag or the grant status changes. With a request
        // pending and permission granted, it clears the flag and sends
        // ToggleRemindersEnabled(true). With a request pending and permission not granted, it
        // records a denial event and leaves the flag set.
        if (permissionDialogShown) {
            if (notificationState.status.isGranted) {
                permissionDialogShown = false
                onAction(SettingsRemindersViewModel.Action.ToggleRemindersEnabled(true))
            } else {
                analytics.track(AnalyticsEvent.NotificationPermissionDenied)
            }
        }
    }

    // The picker opens on the saved hour and minute. Dismiss only closes it, while submit closes
    // it and then saves the chosen time.
    if (timePickerShown) {
        app.ui.TimePickerDialog(
            hour = state.remindersTime.hour,
            minute = state.remindersTime.minute,
            onDismiss = { timePickerShown = false },
            onSubmit = { time ->
                timePickerShown = false
                onAction(SettingsRemindersViewModel.Action.SaveRemindersTime(time))
            }
        )
    }

    // The Scaffold's inner padding is applied before the scroll modifier, so the scrolling content
    // starts below the top bar.
    Scaffold(topBar = { app.ui.TopBar(title = "Reminders") }) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (state.remindersEnabled) {
                app.ui.NotificationsTurnedOff(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 12.dp)
                )
            }
            app.ui.SettingsSwitchListItem(
                label = "Reminders",
                checked = state.remindersEnabled,
                onToggle = { checked ->
                    analytics.track(AnalyticsEvent.RemindersToggled(checked))
                    if (checked && !notificationState.status.isGranted) {
                        // The system request is asynchronous, so the flag marks it as pending for
                        // the effect above. The toggle is still forwarded with its checked value
                        // right after, whatever the permission state.
                        notificationState.launchPermissionRequest()
                        permissionDialogShown = true
                    }
                    onAction(SettingsRemindersViewModel.Action.ToggleRemindersEnabled(checked))
                }
            )
            app.ui.SettingsListItem(
                label = "Remind me every day at",
                onClick = {
                    timePickerShown = true
                    analytics.track(AnalyticsEvent.ReminderTimeClicked)
                },
                trailing = {
                    Box(
                        Modifier
                            .background(Color(0xFFE0E7EA), RoundedCornerShape(12.dp))
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The time is shown through the toString of remindersTime, so the
                        // displayed format is whatever that type produces.
                        Text(
                            text = state.remindersTime.toString(),
                            color = ColorPalette.onSurface,
                            fontSize = 15.sp
                        )
                    }
                }
            )
            // trimIndent removes the shared indentation and the blank first and last lines of the
            // raw string, leaving a single line of text.
            Text(
                text = """
                    We send you a reminder only if you haven’t already logged your weight by this time
                """.trimIndent(),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 12.dp),
                color = ColorPalette.onSurfaceVariant,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
        }
    }
}
