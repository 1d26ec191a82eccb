/*
 * Wraps each onboarding step in a scaffold with an optional centered title. It locates the
 * onboarding back-stack entry and obtains the profile setup view model scoped to it, so every step
 * built with this wrapper shares one state. It sends Load to that view model, then hands the
 * current state and the action dispatcher to the step's content lambda.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel as OnboardingViewModel
import app.account.Screen
import kotlinx.coroutines.Job
import org.koin.androidx.compose.koinViewModel

/**
 * The opt-in is required because TopAppBar is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingScreen(
    title: String? = null,
    navHostController: NavHostController,
    content: @Composable (OnboardingViewModel.SetupState, (OnboardingViewModel.SetupAction) -> Job) -> Unit
) {
    // The view model is scoped to the onboarding graph entry so all steps share it
    val parentEntry = remember {
        // getBackStackEntry throws if Screen.Onboarding is not on the back stack, so this wrapper
        // only works for destinations nested under that route. The remember call limits the lookup
        // to the first composition.
        navHostController.getBackStackEntry(Screen.Onboarding)
    }

    val profileSetupViewModel: OnboardingViewModel = koinViewModel(
        viewModelStoreOwner = parentEntry
    )
    // Collecting the view model's state flow here recomposes the content each time it emits a new
    // value.
    val onboardingState by profileSetupViewModel.state.collectAsState()

    // Because the view model is shared across steps, every step that enters composition sends Load
    // to the same instance again.
    LaunchedEffect(profileSetupViewModel) {
        profileSetupViewModel.onAction(OnboardingViewModel.SetupAction.Load)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    title?.let {
                        // The title slot is left empty when title is null. The empty
                        // navigationIcon means no back button is shown.
                        Text(
                            it,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                },
                navigationIcon = {}
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(bottom = 12.dp)
                .imePadding()
                .fillMaxSize(),
        ) {
            // The method reference passes actions straight to the shared view model, and each call
            // returns a Job the step can join or cancel.
            content(onboardingState, profileSetupViewModel::onAction)
        }
    }
}
