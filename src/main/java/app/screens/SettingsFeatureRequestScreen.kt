/*
 * Shows a feature-request prompt with a button that opens an email draft through
 * CrossPlatformUtils and signs the message with the user's display name. The entry composable gets
 * DisplayNameViewModel, imported under an alias. It asks the view model to load once and passes
 * the collected state to a content composable. That composable depends only on the state and an
 * action callback.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.AppIcons
import app.icons.filled.Envelope
import app.account.DisplayNameViewModel as SettingsFeatureRequestViewModel
import app.ui.ColorPalette
import app.ui.CompactCtaButton
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paging.CrossPlatformUtils

@Composable
fun SettingsFeatureRequestScreen() {
    val viewModel = koinViewModel<SettingsFeatureRequestViewModel>()
    // Recomposes on each emission of uiState, so the email body always uses the latest
    // displayName.
    val state by viewModel.uiState.collectAsState()

    // Dispatched once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsFeatureRequestViewModel.LoadAction.Load)
    }

    SettingsFeatureRequestScreenContent(
        state = state,
        onAction = viewModel::dispatch
    )
}

@Composable
fun SettingsFeatureRequestScreenContent(
    state: SettingsFeatureRequestViewModel.State,
    onAction: (SettingsFeatureRequestViewModel.LoadAction) -> Unit,
) {
    val crossPlatformUtils = koinInject<CrossPlatformUtils>()

    val icon = AppIcons.Envelope
    // The horizontal padding is applied outside fillMaxSize and the scaffold's insets inside it,
    // so the two margins add up.
    Scaffold(
        topBar = { SettingsTopBar("Feature Request") },
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize()
                .padding(paddings),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Have an idea on how to improve Acme?",
                color = ColorPalette.border,
                fontSize = 15.sp,
            )

            // The body is a raw string, so its line breaks and blank lines go into the email as
            // written. An empty display name is replaced by a newline and an ellipsis as the
            // sign-off.
            CompactCtaButton(
                text = "Please let us know",
                icon = icon,
                onClick = {
                    crossPlatformUtils.send(
                        destEmail = "hello@acme.example",
                        subject = "Acme Feature Request",
                        body = """Hello Acme team,

I have a suggestion for a feature that could enhance the Acme app:

...

Best regards,
${state.displayName.ifEmpty { "\n..." }}
"""
                    )
                }
            )
        }
    }
}
