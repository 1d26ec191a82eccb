package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.Result
import app.sync.AppConfig
import app.sync.Platform
import app.ui.ColorPalette
import app.ui.SecondaryButton
import app.ui.SignInWithAppleButton
import app.ui.SignInWithGoogleButton
import app.ui.TermsAgreement
import app.ui.headingText
import org.koin.compose.koinInject

/**
 * Renders the account-connection step; the loading states drive both the button spinners and the
 * error text, and onNext is called after a successful connection or when the user skips.
 */
@Composable
@Suppress("ComposableFunctionBody")
public fun ConnectAccountScreen(
  connectWithGoogleLoadingState: Result<*>,
  connectWithAppleLoadingState: Result<*>,
  onConnectWithGoogle: () -> Unit,
  onConnectWithApple: () -> Unit,
  onNext: () -> Unit,
) {
  // Both dependencies are fetched from Koin during composition rather than passed in as
  // parameters.
  val analytics: Analytics = koinInject()
  val appConfig: AppConfig = koinInject()
  // Keyed on the state, so the effect restarts only when a new Google state arrives; a state that
  // is already a success when the screen first composes calls onNext right away.
  LaunchedEffect(connectWithGoogleLoadingState) {
    if (connectWithGoogleLoadingState.isSuccess) {
      onNext.invoke()
    }
  }

  // Watched on every platform, even though only one of the two buttons is ever shown.
  LaunchedEffect(connectWithAppleLoadingState) {
    if (connectWithAppleLoadingState.isSuccess) {
      onNext.invoke()
    }
  }

  // The Unit key makes this run once when the screen enters composition, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    analytics.track(AnalyticsEvent.googleConnectTapped)
  }

  Column(
    modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // This spacer and the one below share the free height equally, so the heading sits mid-screen
    // and the terms and buttons are pushed to the bottom.
    Spacer(Modifier.weight(1f))
    headingText(
      title = "Connect your account",
      subtitle = "To keep your progress and membership when switching devices",
    )

    Spacer(Modifier.weight(1f))
    TermsAgreement()

    // Only one provider is offered: Apple on iOS, Google for every other platform value.
    if (appConfig.platform == Platform.IOS) {
      // The is-check smart-casts the state so its error text can be read.
      if (connectWithAppleLoadingState is Result.ErrorState) {
        Text(
          text = connectWithAppleLoadingState.error,
          modifier = Modifier.padding(horizontal = 20.dp).padding(top = 24.dp),
          color = ColorPalette.error,
          textAlign = TextAlign.Center,
        )
      }

      // Less space above the button when an error message is shown
      SignInWithAppleButton(
        modifier = Modifier.padding(top = if (connectWithAppleLoadingState.isError) 12.dp else 24.dp).fillMaxWidth(),
        loading = connectWithAppleLoadingState.isLoading,
        onClick = onConnectWithApple,
      )
    } else {
      if (connectWithGoogleLoadingState is Result.ErrorState) {
        Text(
          text = connectWithGoogleLoadingState.error,
          modifier = Modifier.padding(horizontal = 20.dp).padding(top = 24.dp),
          color = ColorPalette.error,
          textAlign = TextAlign.Center,
        )
      }

      SignInWithGoogleButton(
        modifier = Modifier.padding(top = if (connectWithGoogleLoadingState.isError) 12.dp else 24.dp).fillMaxWidth(),
        loading = connectWithGoogleLoadingState.isLoading,
        onClick = onConnectWithGoogle,
      )
    }

    // Skipping logs its own event and then uses the same onNext as a successful connection.
    val onClick = {
      analytics.track(AnalyticsEvent.setUpLaterTapped)

      onNext()
    }
    SecondaryButton(
      text = "Set up later",
      modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
      onClick = onClick,
    )
  }
}
