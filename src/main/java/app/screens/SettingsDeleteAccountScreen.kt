/*
 * Builds the delete-account settings screen. SettingsDeleteAccountScreen gets the view model and
 * analytics through Koin, logs a view event once, and passes the collected state and the view
 * model's dispatch to DeleteAccountContent. DeleteAccountContent keeps only the typed reason
 * locally. It sends a DeleteAccount action with that text on tap, and its button and error text
 * follow the loading, success and error parts of the state it receives. Because the content takes
 * state and a handler as parameters, it can be rendered with any state and action handler.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.DeleteAccountViewModel
import app.core.Result
import app.ui.ColorPalette
import app.ui.LoadingButton
import analytics.Analytics
import analytics.AnalyticsEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
internal fun SettingsDeleteAccountScreen() {
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so it persists across
    // recompositions instead of being recreated.
    val viewModel: DeleteAccountViewModel = koinViewModel()
    // Each new uiState emission recomposes the screen with the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val analytics = koinInject<Analytics>()

    // The Unit key makes the event fire once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.SettingsEvent_delete_account_view)
    }

    DeleteAccountContent(
        state = uiState,
        onAction = viewModel::dispatch
    )
}

@Composable
internal fun DeleteAccountContent(
    state: DeleteAccountViewModel.State,
    onAction: (DeleteAccountViewModel.DeleteAccountAction) -> Unit
) {
    // The reason is kept with plain remember, so it is cleared when this content leaves
    // composition or its activity is recreated. It may be empty when sent.
    var reasonInput by remember { mutableStateOf("") }

    // The Scaffold's padding is applied first, so the form starts below the top bar before the
    // extra margins are added.
    Scaffold(
        topBar = DeleteAccountScreenLambdas.topBar
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(bottom = 12.dp)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.padding(top = 40.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Do you want to delete\nyour account?",
                    color = ColorPalette.selection,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 34.sp
                )

                Text(
                    text = "We would be grateful for any insights into why you're deleting your account",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 20.dp)
                )

                TextField(
                    value = reasonInput,
                    onValueChange = { reasonInput = it },
                    modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
                    placeholder = DeleteAccountScreenLambdas.reasonLabel,
                    minLines = 5,
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.colors(
                        cursorColor = ColorPalette.accent,
                        focusedIndicatorColor = ColorPalette.divider,
                        unfocusedIndicatorColor = ColorPalette.divider
                    )
                )

                LoadingButton(
                    onClick = {
                        // Taps are ignored while the deletion request is running
                        if (!state.deleteAccountLoadingState.isLoading) {
                            // The text currently in the field is sent unchanged as the deletion
                            // reason.
                            onAction(DeleteAccountViewModel.DeleteAccountAction.DeleteAccount(reasonInput))
                        }
                    },
                    modifier = Modifier.padding(top = 20.dp),
                    loading = state.deleteAccountLoadingState.isLoading ||
                        state.deleteAccountLoadingState.isSuccess,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ColorPalette.selection,
                        contentColor = Color.White,
                        disabledContainerColor = ColorPalette.selection,
                        disabledContentColor = Color.White
                    ),
                    content = DeleteAccountScreenLambdas.buttonLabel
                )

                // The error text appears only while the loading state is Result.ErrorState. It
                // goes away as soon as the state becomes anything else.
                val deleteError = state.deleteAccountLoadingState
                if (deleteError is Result.ErrorState) {
                    Text(
                        text = (deleteError as Result.ErrorState).error,
                        modifier = Modifier.padding(horizontal = 40.dp),
                        color = ColorPalette.selection,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The notice is shown at all times, whatever the request state.
            Text(
                text = "All your account data will be deleted. This cannot be undone. We\u2019ll miss you.",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = ColorPalette.onSurfaceVariant,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
