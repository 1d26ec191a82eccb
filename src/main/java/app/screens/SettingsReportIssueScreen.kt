/*
 * Shows a report-issue form and sends the typed description to the view model only when the button
 * is pressed. SettingsReportIssueScreen obtains the view model through Koin, collects its state
 * and hands it with an action callback to the stateless SettingsReportIssueContent. The content
 * keeps the draft text in its own remembered state, not in the view model, and shows a thank-you
 * line whenever the state's isSubmitted flag is true.
 */
package app.screens

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import app.account.SettingsReportIssueViewModel
import app.ui.ColorPalette
import app.ui.LoadingButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SettingsReportIssueContent(
    state: SettingsReportIssueViewModel.State,
    onAction: (SettingsReportIssueViewModel.Action) -> Unit
) {
    // The draft is kept by remember, so it survives recomposition but not a configuration change.
    var draftText by remember { mutableStateOf("") }
    // Scaffold's paddingValues are applied first so the form clears the top bar, then the extra
    // 12dp bottom and 20dp side padding sit inside that area.
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(bottom = 12.dp).padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This heading block centers its texts within itself, while the outer column keeps
            // start alignment.
            Column(modifier = Modifier.padding(top = 40.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Is something broken?", color = ColorPalette.selection, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 34.sp)
                Text("If you have encountered an issue when using Quillo, please let us know.", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, textAlign = TextAlign.Center)
            }
            // Reading draftText here makes this content recompose on each keystroke, and writing
            // back in onValueChange_ is what lets the field show the typed text.
            val value_ = draftText;
            val onValueChange_: (String) -> Unit = { it ->
                draftText = it
            };
            OutlinedTextField(
                value = value_,
                onValueChange = onValueChange_,
                modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
                placeholder = ReportIssueScreenLambdas.descriptionLabel,
                minLines = 5,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = ColorPalette.info,
                    focusedBorderColor = ColorPalette.fieldBorder,
                    unfocusedBorderColor = ColorPalette.fieldBorder
                )
            )
            // The thank-you line appears between the field and the button only while the view
            // model reports isSubmitted.
            val submitted = state.isSubmitted
            if (submitted) {
                Text("Thank you for your feedback!", modifier = Modifier.padding(top = 20.dp), fontSize = 17.sp, textAlign = TextAlign.Center)
            }
            val loading = false
            val content_ = ReportIssueScreenLambdas.submitButtonLabel;
            // The click handler reads draftText when clicked, so Submit carries the current text,
            // an empty string if nothing was typed. The disabled colors equal the enabled ones, so
            // a disabled button looks the same.
            LoadingButton(
                onClick = {
                    onAction(SettingsReportIssueViewModel.Action.Submit(draftText))
                },
                modifier = Modifier.padding(top = 20.dp),
                loading = loading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.selection,
                    contentColor = Color.White,
                    disabledContainerColor = ColorPalette.selection,
                    disabledContentColor = Color.White
                ),
                content = content_
            )
        }
    }

    // Scaffold measures the top bar and passes the space it takes to scaffoldContent as
    // paddingValues.
    Scaffold(
        topBar = ReportIssueScreenLambdas.dialog,
        content = scaffoldContent
    )
}

@Composable
fun SettingsReportIssueScreen() {
    // koinViewModel resolves the view model for the current ViewModelStoreOwner, so recomposition
    // returns the same instance.
    val viewModel: SettingsReportIssueViewModel = koinViewModel()
    // Each emission of the state flow recomposes this screen with the new State.
    val state by viewModel.state.collectAsState()
    // Keying remember on viewModel keeps one function reference across recompositions and replaces
    // it only if the view model instance changes.
    val onAction = remember<(SettingsReportIssueViewModel.Action) -> Unit>(viewModel) { viewModel::onAction }
    SettingsReportIssueContent(
        state = state,
        onAction = onAction
    )
}
