/*
 * Renders a sign-in screen that shows a view model's state and sends the user's provider choices
 * back to it as actions. LoginScreen gets the view model from Koin, scoped to the current
 * ViewModelStoreOwner, and collects its state flow. It passes the latest state and a dispatch
 * callback to LoginScreenContent, which needs nothing else apart from injected config and
 * analytics. The content shows a heading, an error message built from the Apple and Google loading
 * states, a terms notice and a primary button for the platform's own provider. The other provider
 * appears as a second button when showAllProviders is set, or otherwise as a text link that
 * dispatches that provider's action.
 */
package app.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account.SignInViewModel2 as LoginViewModel
import app.core.Result
import app.sync.AppConfig
import app.sync.Platform
import analytics.Analytics
import analytics.AnalyticsEvent
import app.ui.ColorPalette
import app.ui.SignInWithAppleButton
import app.ui.SignInWithGoogleButton
import app.ui.headingText
import app.ui.TermsAgreement
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LoginScreen() {
    // checkNotNull throws IllegalStateException with this message when no owner is in the
    // composition, so the screen fails immediately instead of building a view model with no owner.
    val viewModelOwner =
        checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // The view model is scoped to that owner, so recompositions under the same owner get the same
    // instance and its state.
    val viewModel =
        koinViewModel<LoginViewModel>(viewModelStoreOwner = viewModelOwner)

    // collectAsState stays subscribed while this composable is in composition, and reading value
    // here makes LoginScreen recompose on each new emission.
    val stateState = viewModel.stateFlow.collectAsState()
    val state = stateState.value
    // Wrapping dispatch in a plain callback means LoginScreenContent only needs state and a
    // function and never touches the view model itself.
    val onAction: ((LoginViewModel.ProviderAction) -> Unit) = { action ->
        viewModel.dispatch(action)
    }
    LoginScreenContent(
        state = state,
        onAction = onAction,
    )
}

@Composable
fun LoginScreenContent(
    state: LoginViewModel.State,
    onAction: ((LoginViewModel.ProviderAction) -> Unit),
) {
    // AppConfig.platform decides which provider's button is primary and which one the secondary
    // button or link offers.
    val appConfig = koinInject<AppConfig>()
    val analytics = koinInject<Analytics>()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, the event is tracked once each time the screen enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.LoginScreenShown)
    }

    Scaffold(
        topBar = {},
    ) { padding ->
        Column(
            modifier = Modifier
                .imePadding()
                .padding(padding)
                .padding(bottom = 12.dp)
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the heading column all leftover height, which pushes the error,
            // terms and buttons to the bottom, and CenterVertically centres the heading in that
            // space.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Welcome back Heading
                headingText(
                    title = "Welcome back!",
                    subtitle = "Sign in to restore your data and settings",
                )
            }

            // Error message if any
            (state.signInWithAppleLoadingState.merge(state.signInWithGoogleLoadingState) as? Result.ErrorState)?.let { error ->
                Text(
                    text = when (error.error) {
                        "Account not found" -> {
                            "You don’t have an account yet. Go back and tap the big blue button \uD83D\uDE42"
                        }

                        "Already registered with another provider" -> {
                            "Your email is already registered with another provider. Please sign in with the same method."
                        }

                        else -> {
                            // Only the two exact messages above are reworded, and any other text
                            // is shown as it is. The message appears only when merging the Apple
                            // and Google states gives a Result.ErrorState.
                            error.error
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp),
                    color = ColorPalette.selection,
                    textAlign = TextAlign.Center,
                )
            }

            // Terms agreement text
            TermsAgreement(
                modifier = Modifier.padding(horizontal = 20.dp),
            )

            // Sign-in buttons: the platform's own provider first, the other one below
            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // On iOS, Apple is primary, and on any other platform Google is. The top padding
                // drops from 24 to 12 dp when that provider's state is an error. The spinner shows
                // during loading and also after success.
                if (appConfig.platform == Platform.IOS) {
                    SignInWithAppleButton(
                        modifier = Modifier
                            .padding(top = if (state.signInWithAppleLoadingState.isError) 12.dp else 24.dp)
                            .fillMaxWidth(),
                        enabled = !state.isLoading,
                        loading = state.signInWithAppleLoadingState.isLoading || state.signInWithAppleLoadingState.isSuccess,
                        false,
                        onClick = {
                            onAction(LoginViewModel.ProviderAction.SignInWithApple)
                        }
                    )
                } else {
                    // Mirrors the Apple branch for Google, with the same padding, enabled and
                    // loading rules read from the Google state.
                    SignInWithGoogleButton(
                        modifier = Modifier
                            .padding(top = if (state.signInWithGoogleLoadingState.isError) 12.dp else 24.dp)
                            .fillMaxWidth(),
                        enabled = !state.isLoading,
                        loading = state.signInWithGoogleLoadingState.isLoading || state.signInWithGoogleLoadingState.isSuccess,
                        false,
                        onClick = {
                            onAction(LoginViewModel.ProviderAction.SignInWithGoogle)
                        }
                    )
                }

                // When true, the secondary provider gets a full button. Otherwise only a text link
                // is offered.
                if (state.showAllProviders) {
                    if (appConfig.platform == Platform.IOS) {
                        // The secondary button has no top padding and relies on the column's 8 dp
                        // spacing. Like the primary button, it is disabled while state.isLoading
                        // is true.
                        SignInWithGoogleButton(
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.isLoading,
                            loading = state.signInWithGoogleLoadingState.isLoading || state.signInWithGoogleLoadingState.isSuccess,
                            false,
                            onClick = {
                                onAction(LoginViewModel.ProviderAction.SignInWithGoogle)
                            }
                        )
                    } else {
                        // On non-iOS platforms Apple is the secondary provider, and its loading
                        // flag comes from the Apple state.
                        SignInWithAppleButton(
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.isLoading,
                            loading = state.signInWithAppleLoadingState.isLoading || state.signInWithAppleLoadingState.isSuccess,
                            false,
                            onClick = {
                                onAction(LoginViewModel.ProviderAction.SignInWithApple)
                            }
                        )
                    }
                } else {
                    // Tapping the link starts the other provider's sign-in through
                    // onDifferentProviderBackClick rather than showing that provider's button
                    // here.
                    TextButton(
                        onClick = {
                            onDifferentProviderBackClick(appConfig, onAction)
                        },
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = ColorPalette.info,
                        ),
                    ) {
                        // Android labels the link with Apple, and every other platform, iOS
                        // included, labels it with Google.
                        if (appConfig.platform == Platform.ANDROID) {
                            Text(
                                text = "or sign in with Apple",
                                color = ColorPalette.info,
                            )
                        } else {
                            Text(
                                text = "or sign in with Google",
                                color = ColorPalette.info,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Dispatches the sign-in action for the provider that is not primary on this platform: Google on
 * iOS and Apple on Android.
 */
private fun onDifferentProviderBackClick(
    appConfig: AppConfig,
    onAction: (LoginViewModel.ProviderAction) -> Unit
) {
    when (appConfig.platform) {
        Platform.IOS -> onAction(LoginViewModel.ProviderAction.SignInWithGoogle)
        Platform.ANDROID -> onAction(LoginViewModel.ProviderAction.SignInWithApple)
    }
}
