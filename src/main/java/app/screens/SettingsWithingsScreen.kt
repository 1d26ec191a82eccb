/*
 * Renders the settings page for linking a Withings account, backed by a Koin-provided
 * SettingsWithingsViewModel whose state flow is collected into Compose. On first composition the
 * screen dispatches Load and logs a view event, and the connected flag separately logs a connect
 * event. Once state.me is present, SettingsWithingsScreenContent draws either a connect prompt or
 * the linked-account details, depending on whether withingsProvider is null. Taps go back as
 * Connect or Disconnect actions through the same dispatch method, so every visible change arrives
 * through the state flow rather than local UI state.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Result
import app.icons3.logo
import app.account.ConnectViewModel as SettingsWithingsViewModel
import app.ui.ColorPalette
import app.ui.ErrorScreen
import app.ui.SettingsListItem
import app.ui.ShowLoadingScreen
import app.ui.loadingButton
import app.ui.secondaryButton
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paging.DurationFormatter

/**
 * The connected flag defaults to false. When a caller passes true, the connect event is tracked,
 * and this also happens on the first composition if the flag starts out true.
 */
@Composable
fun SettingsWithingsScreen(connected: Boolean = false) {
    // Koin provides the view model, and collectAsState makes each new state emission recompose
    // this function.
    val viewModel = koinViewModel<SettingsWithingsViewModel>()
    val state by viewModel.state.collectAsState()
    val analytics = koinInject<Analytics>()

    // Keyed on Unit, this effect runs once when the screen enters composition and is not repeated
    // on recomposition, so Load and the view event are sent once per visit.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsWithingsViewModel.Action.Load)
        analytics.track(AnalyticsEvent.WithingsScreenViewed)
    }

    // Keyed on connected, this effect restarts whenever the flag changes. It logs only when the
    // flag becomes true, so a change back to false sends nothing.
    LaunchedEffect(connected) {
        if (connected) {
            analytics.track(AnalyticsEvent.WithingsConnected)
        }
    }

    // Copying the value into a local val makes it stable, which lets the ErrorState check below
    // smart-cast it and read error.
    val loadingState = state.loadingState

    Scaffold(
        topBar = {
            WithingsScreenLambdas.dialog()
        }
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding)
        ) {
            // Branch order matters: once me is loaded, the content is shown even if loadingState
            // is still loading or has failed. If me is null and loadingState is neither loading
            // nor an error, no branch matches and the box stays empty.
            when {
                state.me != null -> {
                    SettingsWithingsScreenContent(
                        state = state,
                        onAction = viewModel::dispatch
                    )
                }

                loadingState.isLoading -> {
                    ShowLoadingScreen()
                }

                loadingState is Result.ErrorState -> {
                    ErrorScreen(
                        error = loadingState.error
                    )
                }
            }
        }
    }
}

/**
 * Renders a loaded state without holding state of its own. It reads only from state and reports
 * taps through onAction, so it can be driven by a hand-built State.
 */
@Composable
fun SettingsWithingsScreenContent(
    state: SettingsWithingsViewModel.State,
    onAction: (SettingsWithingsViewModel.Action) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(bottom = 12.dp)
            .padding(horizontal = 20.dp),
    ) {
        // The header banner with the logo is drawn the same way in both the connected and
        // unconnected layouts.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(
                    color = ColorPalette.success,
                    shape = RoundedCornerShape(14.dp)
                )
                .padding(horizontal = 20.dp, vertical = 36.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = logo,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 22.dp)
                    .width(200.dp)
            )
        }

        // A null withingsProvider selects the not-connected layout. In the else branch the
        // compiler knows it is non-null, which allows reading providerUserId and errorCode
        // directly.
        if (state.withingsProvider == null) {
            // Not connected
            Spacer(
                modifier = Modifier.height(28.dp)
            )

            // The auth-code error text appears above the button only for an ErrorState. While
            // loading or after success, the message is hidden.
            if (state.createAuthCodeLoadingState is Result.ErrorState) {
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    text = state.createAuthCodeLoadingState.error,
                    color = ColorPalette.selection,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }

            // Both connect and reconnect send Connect and share createAuthCodeLoadingState,
            // so one request drives both spinners.
            loadingButton(
                onClick = {
                    onAction(SettingsWithingsViewModel.Action.Connect)
                },
                modifier = Modifier
                    .defaultMinSize(minWidth = 44.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                loading = state.createAuthCodeLoadingState.isLoading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(
                    horizontal = 20.dp,
                    vertical = 12.dp
                ),
                content = WithingsScreenLambdas.connectButtonLabel
            )

            // This hint stays under the connect button whatever the auth-code loading state is.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = "You will be redirected to Withings page to login and connect your account.",
                color = ColorPalette.disabled,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
            )
        } else {
            // Shows the account id held in the provider record.
            SettingsListItem(
                title = "Connected",
                content = {
                    Text(
                        text = state.withingsProvider.providerUserId,
                        color = ColorPalette.border,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal
                    )
                },
                modifier = Modifier.padding(top = 8.dp)
            )

            // The parent only shows this content once me is loaded, but the safe call still guards
            // it. When a sync time exists, the text is the formatter's output with " ago"
            // appended, and the formatter is resolved only in that case.
            SettingsListItem(
                title = "Most recent weigh-in",
                content = {
                    state.me?.withingsLastSyncAt?.let { lastSyncAt ->
                        Text(
                            text = koinInject<DurationFormatter>().formatInstantAgo(lastSyncAt) + " ago",
                            color = ColorPalette.border,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    } ?: run {
                        // Whenever there is no sync time, a small spinner takes the place of the
                        // text.
                        CircularProgressIndicator(
                            modifier = Modifier.size(15.dp),
                            color = ColorPalette.disabled
                        )
                    }
                },
                modifier = Modifier.padding(top = 8.dp)
            )

            // A disconnect failure takes precedence: while it is an ErrorState, the
            // expired-session message and the reconnect button are not shown.
            if (state.disconnectingLoadingState is Result.ErrorState) {
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    text = state.disconnectingLoadingState.error,
                    color = ColorPalette.selection,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            } else {
                // Any non-null errorCode, whatever its value, is treated as an expired session.
                // The reconnect it offers uses the same Connect action as the unconnected button.
                if (state.withingsProvider.errorCode != null) {
                    Text(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                            .padding(top = 20.dp),
                        text = "Your Withings account session has expired. Please reconnect.",
                        color = ColorPalette.selection,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )

                    loadingButton(
                        onClick = {
                            onAction(SettingsWithingsViewModel.Action.Connect)
                        },
                        modifier = Modifier
                            .defaultMinSize(minWidth = 44.dp)
                            .fillMaxWidth(),
                        loading = state.createAuthCodeLoadingState.isLoading,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(
                            horizontal = 20.dp,
                            vertical = 12.dp
                        ),
                        content = WithingsScreenLambdas.reconnectButtonLabel
                    )
                }
            }

            // Disconnect stays visible in every connected state, including the expired one. Its
            // spinner follows disconnectingLoadingState, and align works here because the call
            // sits in the Column's scope.
            secondaryButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                loading = state.disconnectingLoadingState.isLoading,
                text = "Disconnect",
                color = ColorPalette.selection,
                onClick = {
                    onAction(SettingsWithingsViewModel.Action.Disconnect)
                }
            )
        }
    }
}
