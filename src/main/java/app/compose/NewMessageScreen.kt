/*
 * Shows the new message destination by wiring the Koin-provided view model's uiState to the
 * imported NewMessageScreen composable, so each state emission triggers a recomposition.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import org.koin.compose.viewmodel.koinViewModel
import app.screens.NewMessageScreen
import app.account.SearchViewModel as NewMessageViewModel

object NewMessageScreen {

    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val viewModel = koinViewModel<NewMessageViewModel>()
        val state by viewModel.uiState.collectAsState()
        // Keyed on the view model so the handler is rebuilt only when Koin returns a different
        // instance, keeping one stable callback across recompositions.
        val actionHandler = remember(viewModel) { NewMessageActionHandler(viewModel) }

        NewMessageScreen(state, actionHandler)
    }
}
