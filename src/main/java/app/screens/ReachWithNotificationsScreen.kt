/*
 * Renders an onboarding screen where the user picks a weigh-in reminder time and enables
 * notifications, and it reports the outcome to the caller through onSetReminder or onSkip. The
 * composable keeps three pieces of remembered state: the reminder time, whether the time picker is
 * shown and whether the settings prompt is shown. It passes them to small top-level functions that
 * read or change them, so every click handler works on the same MutableState objects. Setting a
 * reminder goes through the notification permission. When the permission is not granted, a request
 * is launched and the answer arrives in onNotificationPermissionResult, which either completes the
 * reminder or switches the screen to a hint pointing at the app settings.
 */
@file:OptIn(com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi::class)

package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import units.formatWeight
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format
import co.touchlab.kermit.Logger
import model.Weight
import org.koin.compose.koinInject
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.PermissionState
import com.mohamedrejeb.calf.permissions.isGranted
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import paging.DurationFormatter as UserSettings
import ui.AppColors
import ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.TimePickerDialog
import util.WeightUtils

/**
 * The chosen time leaves this composable only through onSetReminder, and only once the permission
 * is granted, either right on click or later from the permission callback.
 */
@Composable
fun ReachWithNotificationsScreen(
    fromWeight: Weight,
    targetWeight: Weight,
    initialRemindersTime: LocalTime,
    onSetReminder: (LocalTime) -> Unit,
    onSkip: () -> Unit
) {
    // UserSettings is resolved from Koin, so a matching definition must be registered before this
    // screen composes.
    val userSettings = koinInject<UserSettings>()
    val analytics = koinInject<Analytics>()
    val decimalSeparator = userSettings.decimalSeparator.collectAsState()
    // The state is keyed on initialRemindersTime, so if the caller passes a different initial
    // time, the state is recreated and any time the user already picked is replaced.
    val reminderTime = remember<MutableState<LocalTime>>(initialRemindersTime) {
        mutableStateOf(initialRemindersTime)
    }
    // This flag only controls the time picker: while true the TimePickerDialog
    // is shown, and no permission request is tied to it.
    val timePickerShown = remember<MutableState<Boolean>> {
        mutableStateOf(false)
    }
    // This flag becomes true only after a denied permission result, and nothing on this screen
    // sets it back to false.
    val settingsPromptShown = remember<MutableState<Boolean>> {
        mutableStateOf(false)
    }
    // The lambda receives the result of the request that onSetReminderClick launches, so it runs
    // after the system prompt closes, not during composition.
    val permissionState = rememberPermissionState(Permission.Notification) { granted ->
        onNotificationPermissionResult(analytics, onSetReminder, reminderTime, settingsPromptShown, granted)
    }
    // Shown once the permission was denied and it is still not granted
    val showSettingsHint = isSettingsPromptShown(settingsPromptShown) && !permissionState.status.isGranted
    // This chooses the title verb: equal weights give "Maintain <target>", and anything else gives
    // "Reach <target>".
    val isMaintain = WeightUtils.isSameWeight(fromWeight, targetWeight)
    // The effect is keyed on Unit, so the shown event is logged once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analytics.log(AnalyticsEvent.NotificationsScreenShown)
    }
    if (isTimePickerShown(timePickerShown)) {
        // The dialog starts from the current reminder time. Dismissing it keeps that time, while
        // selecting a time closes the dialog and stores the new value, which the time button then
        // displays.
        TimePickerDialog(
            hour = getReminderTime(reminderTime).hour,
            minute = getReminderTime(reminderTime).minute,
            onDismiss = { dismissTimePicker(timePickerShown) },
            onTimeSelected = { onReminderTimeSelected(timePickerShown, reminderTime, it) }
        )
    }
    // Both Spacers and the middle Column take weight 1f, so the space left after the title and the
    // bottom controls is split into three equal parts.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        Spacer(Modifier.weight(1f))
        val title = buildAnnotatedString {
            append(if (isMaintain) "Maintain " else "Reach ")
            withStyle(SpanStyle(color = AppColors.accent)) {
                // The separator is read from collected state, so the title recomposes when the user
                // changes the decimal separator.
                append(targetWeight.formatWeight(unitSystem = getDecimalSeparator(decimalSeparator)))
            }
            append("\nwith notifications")
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            lineHeight = 34.sp
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("If by", fontSize = 17.sp, fontWeight = FontWeight.Light)
                    // The button shows the current reminder time and, despite its handler's name,
                    // only opens the time picker; the permission is handled by the primary button.
                    Button(
                        onClick = { onEnableNotificationsClick(analytics, timePickerShown) },
                        modifier = Modifier.height(36.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Gray,
                            contentColor = AppColors.primary
                        ),
                        border = BorderStroke(2.dp, AppColors.primary),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                    ) {
                        Text(
                            selectReminderTime(reminderTime).toString(),
                            color = AppColors.primary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Text("I forget to weigh myself,", fontSize = 17.sp, fontWeight = FontWeight.Light)
                }
                Text(
                    "remind me with a notification",
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(Modifier.weight(1f))
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The hint replaces the usual footer text while the permission was denied and is still
            // not granted, and it hides again once the status reports granted.
            if (showSettingsHint) {
                val hint = buildAnnotatedString {
                    append("Please allow notifications in ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        withLink(
                            LinkAnnotation.Clickable(
                                "settings",
                                linkInteractionListener = LinkInteractionListener {
                                    // Clicking the underlined text opens the app's system settings
                                    // through the calf permission state.
                                    openNotificationSettings(permissionState, it)
                                }
                            )
                        ) {
                            append("Settings > Scalely")
                        }
                    }
                }
                Text(
                    text = hint,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textHint,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            } else {
                Text(
                    "You can turn off notifications in the Settings",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textSecondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center
                )
            }
            // The third argument is !showSettingsHint, so it flips to false while the settings
            // hint is visible.
            PrimaryButton("Set weigh-in reminder", Modifier.fillMaxWidth(), !showSettingsHint) {
                onSetReminderClick(analytics, permissionState, onSetReminder, reminderTime)
            }
            // Skipping logs an event and calls onSkip without touching the permission or the
            // chosen time.
            SecondaryButton("Set up later", modifier = Modifier.fillMaxWidth()) {
                onSetUpLaterClick(analytics, onSkip)
            }
        }
    }
}

/**
 * Reading .value of the collected state during composition is what makes the caller recompose when
 * the separator changes.
 */
fun getDecimalSeparator(state: State<String>) = state.value

/**
 * This is the only place the permission result is handled. Its granted branch mirrors the granted
 * branch of onSetReminderClick, so the reminder is set the same way whether the permission was
 * already granted or granted now.
 */
fun onNotificationPermissionResult(
    analytics: Analytics,
    onGranted: (LocalTime) -> Unit,
    reminderTime: MutableState<LocalTime>,
    settingsPromptShown: MutableState<Boolean>,
    granted: Boolean
) {
    // Kermit evaluates the message lambda only when debug logging is enabled.
    Logger.d("ReachWithNotificationsScreen") { describePermissionState(granted) }
    // The time is read when the result arrives, so a time picked before the request was launched
    // is the one that gets logged and passed on.
    if (granted == true) {
        analytics.log(AnalyticsEvent.ReminderSet(getReminderTime(reminderTime).format(LocalTime.Formats.ISO)))
        onGranted(getReminderTime(reminderTime))
    } else {
        // Raising the prompt flag makes showSettingsHint true on the next recomposition, which
        // swaps the footer text for the settings link.
        analytics.log(AnalyticsEvent.NotificationPermissionDenied)
        setSettingsPromptShown(settingsPromptShown, true)
    }
}

fun describePermissionState(granted: Boolean) = "Notification permission state result: $granted"

fun dismissTimePicker(state: MutableState<Boolean>) = setTimePickerShown(state, false)

/**
 * The handler hides the picker and stores the time in one callback, so the next recomposition
 * shows the closed dialog and the new time together.
 */
fun onReminderTimeSelected(
    timePickerShown: MutableState<Boolean>,
    reminderTime: MutableState<LocalTime>,
    it: LocalTime
) {
    timePickerShown.value = false
    setReminderTime(reminderTime, it)
}

/**
 * Returns the selected reminder time.
 */
fun getReminderTime(state: MutableState<LocalTime>) = state.value

/**
 * Updates the reminder time.
 */
fun setReminderTime(state: MutableState<LocalTime>, value: LocalTime) {
    // Writing the state triggers recomposition of the time button label and of any open picker's
    // initial values.
    state.value = value
}

/**
 * Called when the user clicks the reminder time button; opens the time picker.
 */
fun onEnableNotificationsClick(
    analytics: Analytics,
    timePickerShown: MutableState<Boolean>
) {
    analytics.log(AnalyticsEvent.ReminderTimeClicked)
    // This only shows the picker. No permission request or reminder is started from this click.
    timePickerShown.value = true
}

/**
 * Called when the user clicks the settings link in the notifications hint.
 */
fun openNotificationSettings(
    permissionState: PermissionState,
    link: LinkAnnotation
) {
    // The link annotation parameter is supplied by the click listener, and the settings page is
    // opened from permissionState alone.
    permissionState.openAppSettings()
}

/**
 * Called when the user clicks the "Set weigh-in reminder" button.
 *
 * If notifications permission is granted, the reminder is set.
 * Otherwise, the permission request is launched.
 */
fun onSetReminderClick(
    analytics: Analytics,
    permissionState: PermissionState,
    onSetReminder: (LocalTime) -> Unit,
    reminderTime: MutableState<LocalTime>
) {
    // SetReminderClicked is logged on every click, before the permission check, so it is recorded
    // even when the request is later denied.
    analytics.log(AnalyticsEvent.SetReminderClicked(getReminderTime(reminderTime).format(LocalTime.Formats.ISO)))
    if (!permissionState.status.isGranted) {
        // The reminder is not set here. Completion happens asynchronously in the callback
        // registered with rememberPermissionState.
        permissionState.launchPermissionRequest()
    } else {
        // On each successful set, ReminderSet is logged exactly once, either here or in
        // onNotificationPermissionResult.
        analytics.log(AnalyticsEvent.ReminderSet(getReminderTime(reminderTime).format(LocalTime.Formats.ISO)))
        onSetReminder(getReminderTime(reminderTime))
    }
}

/**
 * Called when the user clicks the "Set up later" button.
 */
fun onSetUpLaterClick(analytics: Analytics, onSkip: () -> Unit) {
    analytics.log(AnalyticsEvent.SetUpLaterClicked)
    // The analytics event is logged before onSkip, so it is recorded even if the caller navigates
    // away immediately.
    onSkip()
}

/**
 * This reads the same state as getReminderTime and supplies the time button's label through
 * LocalTime.toString.
 */
fun selectReminderTime(reminderTime: MutableState<LocalTime>) = getReminderTime(reminderTime)

/**
 * Reading .value during composition subscribes the screen, so toggling the flag adds or removes
 * the TimePickerDialog.
 */
public fun isTimePickerShown(state: MutableState<Boolean>) = state.value

public fun setTimePickerShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * This is combined with !permissionState.status.isGranted to form showSettingsHint.
 */
public fun isSettingsPromptShown(state: MutableState<Boolean>) = state.value

/**
 * The only caller passes true, from the denied branch of the permission callback.
 */
public fun setSettingsPromptShown(prompt: MutableState<Boolean>, value: Boolean) {
    prompt.value = value
}
