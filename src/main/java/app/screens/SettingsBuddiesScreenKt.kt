/*
 * Renders the community settings screen. SettingsBuddiesScreen gets analytics and the view model
 * through Koin, collects the view model's state, and hands it to SettingsBuddiesScreenContent. The
 * content composable reads only the State it is given and reports every switch change back as an
 * Action through onAction, so the view model decides the new state. What is shown depends on two
 * flags: buddiesEnabled hides everything below the first switch, and hasUsername chooses between a
 * create-profile prompt and the profile and notification settings. A feature flag also gates the
 * direct-messages switch.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.BuddiesSettingsViewModel as SettingsBuddiesViewModel
import app.account.Screen
import app.compose.LocalNavController
import app.sync.FeatureFlags
import app.ui.ColorPalette
import app.ui.CompactCtaButton
import app.ui.NotificationsTurnedOff
import app.ui.SettingsListItem
import app.ui.SettingsSwitchListItem
import lanrotix.ProfileFlowMode
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Wires Koin dependencies and the view model's state into the content, and starts loading when the
 * screen enters composition.
 */
@Composable
fun SettingsBuddiesScreen() {
    val analytics = koinInject<Analytics>()
    val viewModel = koinViewModel<SettingsBuddiesViewModel>()
    // collectAsState subscribes to the view model's state flow, so each new emission recomposes
    // this screen and the content below.
    val state by viewModel.state.collectAsState()

    // The Unit key makes this effect run once each time the screen enters composition, not on
    // every recomposition. Leaving and re-entering the screen runs it again, which dispatches Load
    // and tracks the viewed event a second time.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsBuddiesViewModel.Action.Load)
        analytics.track(AnalyticsEvent.SettingsBuddiesViewed)
    }

    // Passing state and a callback keeps the content free of Koin view-model lookup, so it can be
    // rendered with any State value.
    SettingsBuddiesScreenContent(
        state = state,
        onAction = { viewModel.dispatch(it) },
    )
}

@Composable
fun SettingsBuddiesScreenContent(
    state: SettingsBuddiesViewModel.State,
    onAction: (SettingsBuddiesViewModel.Action) -> Unit,
) {
    // The nav controller is used with a safe call, so when it is null the Create profile button
    // does nothing.
    val navController = LocalNavController.current
    val featureFlags: FeatureFlags = koinInject<FeatureFlags>()


    // The Scaffold inner padding is applied before verticalScroll so content starts below the top
    // bar. The horizontal padding comes after it, so it insets the scrolled content itself.
    Scaffold(
        topBar = { SettingsTopBar("Community") }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // This switch is inverted: it is checked when buddies are disabled. Turning it on (it
            // = true) dispatches ToggleBuddiesEnabled(false), and turning it off dispatches
            // ToggleBuddiesEnabled(true).
            SettingsSwitchListItem(
                label = "Hide community features",
                checked = !state.buddiesEnabled,
                onToggle = { onAction(SettingsBuddiesViewModel.Action.ToggleBuddiesEnabled(!it)) },
            )

            // With buddies disabled, the hide switch above is the only item on the screen.
            if (state.buddiesEnabled) {
                // A user without a username gets only a prompt to create a profile, with no
                // profile or notification settings.
                if (!state.hasUsername) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            "You don't have a profile yet. You cannot use community features.",
                            color = ColorPalette.selection,
                            fontSize = 15.sp
                        )
                        // Opens the username picker in the settings flow mode.
                        CompactCtaButton(
                            "Create profile",
                            onClick = {
                                navController?.navigate(Screen.PickUsername(ProfileFlowMode.settings))
                            },
                        )
                    }
                } else {
                    // The username is shown read-only with a dimmed suffix. A null username
                    // renders as an empty string.
                    SettingsListItem(
                        label = buildAnnotatedString {
                            append("Username")
                            withStyle(
                                SpanStyle(
                                    color = ColorPalette.disabled,
                                ),
                            ) {
                                append(" (cannot be changed)")
                            }
                        },
                        trailing = {
                            Text(
                                state.username ?: "",
                                color = ColorPalette.disabled,
                                fontSize = 15.sp
                            )
                        },
                    )
                    // Also inverted: the switch is checked when the profile is open. Switching it
                    // on (it = true) dispatches ToggleIsPrivate(false), which makes the profile
                    // public.
                    SettingsSwitchListItem(
                        checked = !state.isPrivate,
                        onToggle = { onAction(SettingsBuddiesViewModel.Action.ToggleIsPrivate(!it)) },
                        label = {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(vertical = 12.dp),
                            ) {
                                // The label text follows state.isPrivate, so it changes only after
                                // the view model emits the new state, not when the switch is
                                // tapped.
                                if (state.isPrivate) {
                                    Text("Your profile is closed", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                                    Text(
                                        "Only users you approve can see your progress",
                                        fontSize = 15.sp
                                    )
                                } else {
                                    Text("Open profile", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                                    Text("Other users can see your progress", fontSize = 15.sp)
                                }
                            }
                        },
                    )

                    // The parent Column aligns children to Start, so this header overrides that
                    // for itself with CenterHorizontally. The 72 dp top padding separates it from
                    // the profile settings.
                    Text(
                        "Notifications",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .padding(top = 72.dp)
                            .align(Alignment.CenterHorizontally)
                    )

                    NotificationsTurnedOff(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp))

                    // Unlike the two switches above, the notification switches pass the toggle
                    // value straight through: checking a switch dispatches its action with true.
                    SettingsSwitchListItem(
                        label = "New follow requests",
                        checked = state.buddiesBuddyNotificationsEnabled,
                        onToggle = {
                            onAction(SettingsBuddiesViewModel.Action.ToggleBuddiesBuddyNotificationsEnabled(it))
                        },
                    )
                    SettingsSwitchListItem(
                        label = "Reactions",
                        checked = state.buddiesReactionReceivedNotificationsEnabled,
                        onToggle = {
                            onAction(SettingsBuddiesViewModel.Action.ToggleBuddiesReactionReceivedNotificationsEnabled(it))
                        },
                    )
                    SettingsSwitchListItem(
                        label = "Comments",
                        checked = state.buddiesAddedCommentNotificationsEnabled,
                        onToggle = {
                            onAction(SettingsBuddiesViewModel.Action.ToggleBuddiesAddedCommentNotificationsEnabled(it))
                        },
                    )
                    SettingsSwitchListItem(
                        label = "Weigh-ins of users I follow",
                        checked = state.buddiesAddedRecordNotificationsEnabled,
                        onToggle = {
                            onAction(SettingsBuddiesViewModel.Action.ToggleBuddiesAddedRecordNotificationsEnabled(it))
                        },
                    )
                    SettingsSwitchListItem(
                        label = "Replies to my comments",
                        checked = state.buddiesCommentRepliesNotificationsEnabled,
                        onToggle = {
                            onAction(SettingsBuddiesViewModel.Action.ToggleBuddiesCommentRepliesNotificationsEnabled(it))
                        },
                    )
                    // The direct-messages switch is composed only when the chat feature flag is
                    // on. When the flag is off, chatNotificationsEnabled is not shown and cannot
                    // be changed here.
                    if (featureFlags.isChatEnabled) {
                        SettingsSwitchListItem(
                            label = "Direct messages",
                            checked = state.chatNotificationsEnabled,
                            onToggle = {
                                onAction(SettingsBuddiesViewModel.Action.ToggleChatNotificationsEnabled(it))
                            },
                        )
                    }
                }
            }
        }
    }
}
