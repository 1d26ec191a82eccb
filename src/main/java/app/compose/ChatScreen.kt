/*
 * Shows the chat destination: it gets a ChatViewModel from Koin and collects its state, so each
 * emission recomposes. It passes that state, with a ChatActionHandler remembered per view model
 * instance, to the imported ChatScreen composable.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import org.koin.compose.viewmodel.koinViewModel
import screens.ChatScreen
import app.account.ChatViewModel

object ChatScreen {

    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val viewModel = koinViewModel<ChatViewModel>()
        val state by viewModel.state.collectAsState()
        ChatScreen(state, remember(viewModel) { ChatActionHandler(viewModel) })
    }
}
