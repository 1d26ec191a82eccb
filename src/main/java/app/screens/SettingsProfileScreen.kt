/*
 * Wraps a profile settings screen body in a Scaffold with a top bar, backed by an edit view model
 * shared through the SettingsProfile back stack entry. On entering composition it dispatches Load,
 * then passes the collected state and the dispatch function to the body. System back and the top
 * bar button share one handler, which may open an unsaved-changes dialog instead of leaving.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.account.Screen
import app.account.EditProfileViewModel as SettingsProfileViewModel
import app.compose.LocalNavController as LocalNavHostController
import app.dialog.LinaAlertDialog
import app.ui.BackButton
import app.ui.BackHandler
import org.koin.androidx.compose.koinViewModel
import paging.NavigationUtils.refresh as navigateBack

/**
 * Generic wrapper for profile settings screens. Handles scaffold and top bar, with optional
 * back confirmation on unsaved changes.
 *
 * @param title        Title shown in the top bar
 * @param confirmOnBack Whether to show an unsaved-changes dialog when navigating back
 * @param content      Screen body; receives the current UI state and a dispatch callback
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsProfileScreen(
    title: String? = null,
    navHostController: NavHostController,
    confirmOnBack: Boolean = false,
    content: @Composable (state: SettingsProfileViewModel.ProfileEditState, dispatch: (SettingsProfileViewModel.ProfileAction) -> Unit) -> Unit,
) {
    // Scoping to the SettingsProfile entry gives every screen built with this wrapper the same
    // view model and state while that entry is on the back stack. getBackStackEntry throws if the
    // entry is not there.
    val backStackEntry = remember { navHostController.getBackStackEntry(Screen.SettingsProfile) }
    val viewModel = koinViewModel<SettingsProfileViewModel>(viewModelStoreOwner = backStackEntry)
    val currentState by viewModel.state.collectAsState()
    val navController = LocalNavHostController.current
    // Keyed on the view model, so Load is sent once each time a screen using this wrapper enters
    // composition, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.dispatch(SettingsProfileViewModel.ProfileAction.Load)
    }

    var isShowingDialog by remember { mutableStateOf(false) }

    // The dialog opens only when both conditions hold. With confirmOnBack false and hasChanges
    // true, back leaves at once. Navigation goes through the local controller, not the parameter,
    // and does nothing when that controller is null.
    val onBack: () -> Unit = {
        if (confirmOnBack && currentState.hasChanges) {
            isShowingDialog = true
        } else {
            navController?.navigateBack()
        }
    }

    // Routes the system back gesture to the same handler as the top bar button.
    BackHandler(onBack = onBack)

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (title != null) {
                        Text(
                            text = title, fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                },
                navigationIcon = {
                    BackButton(onClick = {
                        onBack()
                        true
                    })
                }
            )
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
            ) {
                content(currentState, viewModel::dispatch)
            }
        }
    )
    if (isShowingDialog) {
        // Dismissing only hides the dialog. Save is disabled while a save is loading, so
        // SaveAndLeave is not sent twice mid-save, and its tap neither closes the dialog nor
        // navigates.
        LinaAlertDialog(
            onDismissRequest = { isShowingDialog = false }, title = "Unsaved changes",
            actions = {
                primary(onTap = {
                    if (isShowingDialog) {
                        isShowingDialog = false
                        navController?.navigateBack()
                    }
                }, label = { Text("Discard changes") })
                button(onTap = {
                    viewModel.dispatch(SettingsProfileViewModel.ProfileAction.SaveAndLeave)
                }, enabled = !currentState.saveLoadingState.isLoading, label = { Text("Save changes") })
            },
            content = { Text("You have not saved your changes yet, do you want to discard changes?") }
        )
    }
}
