/*
 * Lets a user choose whether their progress is visible to everyone or only to approved people,
 * then saves that choice through a view model created for the given username. The local selection
 * starts from isPrivate and stays null until an option is tapped, which keeps the button disabled.
 * Pressing the button dispatches a Save action. The view model's saveLoadingState then drives the
 * button spinner and the error text. On success it calls onNext with the saved username and
 * privacy flag, then dispatches Reset after half a second.
 */
package lanrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.icons.UserGroup
import app.icons.AppIcons
import app.ui.ColorPalette
import app.ui.CtaButton
import app.ui.headingText
import app.ui.OnboardingOptionItem
import app.core.Result
import app.graphql.SaveUsernameMutation
import app.ui.BackButton

@Composable
public fun PickProfileVisibilityScreen(
  mode: ProfileFlowMode,
  isPrivate: Boolean? = null,
  username: String,
  onNext: (String, Boolean) -> Unit,
) {
  // The username is handed to Koin as a parameter, so the view model is built for this user.
  val viewModel: PrivacyViewModel = koinViewModel(parameters = { parametersOf(username) })
  val state by viewModel.state.collectAsState()
  // Null means nothing is chosen yet, true means approval-only and false means visible to all;
  // remembered without a key, so a later change to isPrivate does not reset it.
  var visibility by remember { mutableStateOf(isPrivate) }

  // Keyed on saveLoadingState, so the effect restarts on every change of the save state, and only
  // a SuccessState acts.
  LaunchedEffect(
    state.saveLoadingState,
  ) {
    (state.saveLoadingState as? Result.SuccessState)?.let {
      // The success payload is cast to the mutation's data and its username is asserted non-null,
      // so a null username there throws instead of reaching onNext.
      onNext(
        (it.data as SaveUsernameMutation.Data).saveUsername.meFields.username!!,
        (it.data as SaveUsernameMutation.Data).saveUsername.meFields.isPrivate,
      )
      // The finally block still dispatches Reset if the coroutine is cancelled during the delay,
      // which happens when the key changes or the screen leaves composition.
      try {
        delay(500)
      } finally {
        viewModel.dispatch(PrivacyViewModel.Action.Reset)
      }
    }
  }

  Scaffold(
    topBar = { BackButton() },
  ) {
    Column(
      modifier =
        Modifier
          .padding(it)
          .padding(bottom = 12.dp)
          .imePadding()
          .fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Takes the height left above the error text and button, and scrolls when the content does
      // not fit.
      Column(
        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Spacer(modifier = Modifier.weight(1f))
        Icon(
          imageVector = AppIcons.UserGroup,
          contentDescription = null,
          modifier = Modifier.size(40.dp),
          tint = ColorPalette.border,
        )
        headingText(
          modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 40.dp),
          title = "Welcome $username",
          subtitle = "Choose who will see your progress",
        )
        Column(
          modifier = Modifier.padding(horizontal = 20.dp),
          verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
          // Comparing with false rather than testing truthiness means a null selection highlights
          // neither option.
          OnboardingOptionItem(
            title = buildAnnotatedString {
              append("All users can see your progress\n")
              withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("Great for finding new buddies on Pinelark") }
            },
            selected = visibility == false,
            onClick = {
              visibility = false
            },
          )
          OnboardingOptionItem(
            title = buildAnnotatedString {
              append("Visible only to those you approve\n")
              withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("Ideal for sharing with your own support circle") }
            },
            selected = visibility == true,
            onClick = {
              visibility = true
            },
          )
        }
        Spacer(modifier = Modifier.weight(1f))
      }
      val saveLoadingState = state.saveLoadingState
      // The error message from the view model is shown above the button only while the save state
      // is an error.
      if (saveLoadingState is Result.ErrorState) {
        Text(
          text = saveLoadingState.error,
          modifier = Modifier.padding(horizontal = 40.dp).padding(bottom = 20.dp),
          color = ColorPalette.error,
          textAlign = TextAlign.Center,
        )
      }
      // The spinner stays on after success as well as during loading; on click the username is
      // trimmed and lowercased, and visibility != false sends true only for the approval-only
      // choice.
      CtaButton(
        text = if (mode == ProfileFlowMode.onboarding) "Continue" else "Done",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp),
        enabled = visibility != null,
        loading = state.saveLoadingState.isLoading || state.saveLoadingState.isSuccess,
        onClick = {
          viewModel.dispatch(PrivacyViewModel.Action.Save(username.trim().lowercase(), visibility != false))
        },
      )
    }
  }
}
