/*
 * Renders the account settings screen and sends the user's taps back to a view model as actions.
 * SettingsAccountScreen gets the view model and analytics from Koin and collects the view model's
 * state. On entry it dispatches Load and logs a screen view. Until the state holds a user in `me`,
 * it shows a loading or error screen; after that it hands the state and the dispatch function to
 * SettingsAccountScreenContent. That composable draws a card for linking a sign-in provider, the
 * email and membership rows, and the log out and delete buttons, and it routes each tap to either
 * an Action or a navigation call.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.core.Result
import app.icons.AppIcons
import app.icons.TriangleExclamationIcon
import app.compose.LocalNavHostController
import app.account.Screen
import app.account.AccountViewModel2 as SettingsAccountViewModel
import app.sync.AppConfig
import app.sync.Platform
import app.ui.ColorPalette
import app.ui.ErrorScreen
import app.ui.LoadingScreen
import app.ui.SecondaryButton
import app.ui.SignInWithAppleButton
import app.ui.SignInWithGoogleButton
import app.ui.TopBar
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paging.CrossPlatformUtils

@Composable
fun SettingsAccountScreen() {
    val viewModel = koinViewModel<SettingsAccountViewModel>()
    val state by viewModel.state.collectAsState()
    val analytics = koinInject<Analytics>()

    // The Unit key makes this effect run once each time the screen enters composition, not on
    // every recomposition, so Load and the analytics event fire once per visit.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsAccountViewModel.Action.Load)
        analytics.log(AnalyticsEvent.ScreenView.SettingsAccount)
    }

    // Reading the loading state into a plain local val gives the `is` check in the error branch a
    // stable value to smart-cast, so `.error` can be read there.
    val loadingState = state.loadingState

    Scaffold(topBar = { TopBar(title = "Account") }) {
        Box(modifier = Modifier.padding(it)) {
            // The user record decides what is drawn. If `me` is null and the loading state is
            // neither loading nor an error, the Box stays empty. Once `me` is set, the content is
            // shown whatever the loading state becomes later.
            when (state.me) {
                null -> {
                    if (loadingState.isLoading) {
                        LoadingScreen()
                    } else if (loadingState is Result.ErrorState) {
                        ErrorScreen(error = loadingState.error)
                    }
                }

                else -> {
                    // The content gets the bound `dispatch` reference rather than the view model,
                    // so it can only send actions and read the state snapshot.
                    SettingsAccountScreenContent(state, viewModel::dispatch)
                }
            }
        }
    }
}

@Composable
fun SettingsAccountScreenContent(
    state: SettingsAccountViewModel.State,
    onAction: (SettingsAccountViewModel.Action) -> Unit,
) {
    val navController = LocalNavHostController.current
    val appConfig = koinInject<AppConfig>()
    val utils = koinInject<CrossPlatformUtils>()

    // SpaceBetween keeps the group of cards at the top and the log-out/delete row pinned to the
    // bottom of the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = 12.dp).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The linking card appears only when the account has no sign-in provider.
            // `remindToLinkAccount` switches it between a warning form (icon, heading, link text
            // and a stop-reminding button) and a plain sign-up prompt.
            if (state.hasNoProviders) {
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(ColorPalette.surface)
                        .padding(horizontal = 20.dp, vertical = 36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (state.remindToLinkAccount) {
                        Icon(
                            imageVector = AppIcons.TriangleExclamationIcon,
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = 12.dp).size(24.dp),
                            tint = ColorPalette.error,
                        )
                        Text(
                            text = "Your account isn\u2019t connected",
                            modifier = Modifier.padding(bottom = 4.dp),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 20.sp,
                        )
                    }
                    Text(
                        text = if (state.remindToLinkAccount) {
                            "Link your account to keep your data safe when switching devices or reinstalling Noyoyo."
                        } else {
                            "Sign up to you keep your progress and membership when switching devices"
                        },
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )

                    // Only iOS gets the Apple button, and every other platform gets the Google
                    // button. Each branch reads its own provider's loading state.
                    when (appConfig.platform) {
                        Platform.IOS -> {
                            // The `is` check smart-casts the state so its error string can be
                            // shown as the message above the button.
                            if (state.connectWithAppleLoadingState is Result.ErrorState) {
                                Text(
                                    text = state.connectWithAppleLoadingState.error,
                                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 24.dp),
                                    color = ColorPalette.error,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            // The error text already has 24dp of top padding, so the button drops
                            // to 12dp when an error shows. For example, with an error the button
                            // sits 12dp below the message; without one it sits 24dp below the
                            // prompt.
                            SignInWithAppleButton(
                                modifier = Modifier
                                    .padding(top = if (state.connectWithAppleLoadingState.isError) 12.dp else 24.dp)
                                    .fillMaxWidth(),
                                loading = state.connectWithAppleLoadingState.isLoading,
                            ) {
                                onAction(SettingsAccountViewModel.Action.SignUpWithApple)
                            }
                        }

                        else -> {
                            // This mirrors the Apple branch, but the error text and padding come
                            // from the Google loading state.
                            if (state.connectWithGoogleLoadingState is Result.ErrorState) {
                                Text(
                                    text = state.connectWithGoogleLoadingState.error,
                                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 24.dp),
                                    color = ColorPalette.error,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            SignInWithGoogleButton(
                                modifier = Modifier
                                    .padding(top = if (state.connectWithGoogleLoadingState.isError) 12.dp else 24.dp)
                                    .fillMaxWidth(),
                                loading = state.connectWithGoogleLoadingState.isLoading,
                            ) {
                                onAction(SettingsAccountViewModel.Action.SignUpWithGoogle)
                            }
                        }
                    }

                    // The opt-out is offered only in the reminder form of the card, since the
                    // plain sign-up prompt has nothing to stop.
                    if (state.remindToLinkAccount) {
                        SecondaryButton(
                            text = "Stop reminding me",
                            color = ColorPalette.accent,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        ) {
                            onAction(SettingsAccountViewModel.Action.StopRemindToLinkAccount)
                        }
                    }
                }
            }

            // When `email` is null, the whole email card is left out rather than drawn empty.
            state.email?.let {
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(ColorPalette.surface)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(text = "Email", fontSize = 15.sp)
                    Text(text = it, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(ColorPalette.surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(text = "Membership", fontSize = 15.sp)
                    // The membership label is fixed text and is not read from the state.
                    Text(text = "\"Early Adopter\" Lifetime", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }

                // Whether "Support Us" shows depends on the platform. The nav controller comes
                // from a composition local and may be null, in which case the tap does nothing.
                if (appConfig.platform.showSupportUs) {
                    SecondaryButton(text = "Support Us", color = ColorPalette.accent) {
                        navController?.navigate(Screen.Paywall)
                    }
                }
            }

            // Managing subscriptions goes straight to CrossPlatformUtils and sends no action
            // through the view model.
            SecondaryButton(
                text = "Manage subscriptions",
                color = ColorPalette.accent,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) { utils.manageSubscriptions() }
        }

        // With no provider, only the delete button is drawn, and End places it on the right.
        // Otherwise, log out sits on the left and delete on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (state.hasNoProviders) Arrangement.End else Arrangement.SpaceBetween,
        ) {
            if (!state.hasNoProviders) {
                SecondaryButton(
                    text = "Log out",
                    color = ColorPalette.accent,
                    loading = state.logoutLoadingState.isLoading || state.logoutLoadingState.isSuccess,
                ) {
                    onAction(SettingsAccountViewModel.Action.Logout)
                }
            }
            // Deletion opens its own screen instead of dispatching an action here.
            SecondaryButton(text = "Delete account", color = ColorPalette.error) {
                navController?.navigate(Screen.SettingsDeleteAccount)
            }
        }
    }
}
