package app.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.account.SignInViewModel
import app.core.Result
import app.ui.ErrorScreen
import app.ui.LoadingScreen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import paging.SignInAction

/**
 * Opened by a magic link: redeems the link's code and, once signed in, the view model moves on
 * to Home. Shows a spinner meanwhile and the error when the code is refused.
 */
@Composable
fun MagicLinkScreen(code: String, action: SignInAction) {
    val viewModel = koinViewModel<SignInViewModel>(parameters = { parametersOf(code, action) })
    val state by viewModel.state.collectAsState()

    // Keyed on the view model; the view model itself ignores a second Load while one runs.
    LaunchedEffect(viewModel) {
        viewModel.handleAction(SignInViewModel.Action.Load)
    }

    Scaffold { padding ->
        val loadingState = state.signInWithMagicLinkLoadingState
        if (loadingState is Result.ErrorState) {
            ErrorScreen(Modifier.padding(padding).fillMaxSize(), loadingState.error)
        } else {
            LoadingScreen(Modifier.padding(padding).fillMaxSize())
        }
    }
}
