package app.compose

import app.account.ChatViewModel

/**
 * Forwards screen actions to [ChatViewModel.onAction], discarding the returned job.
 */
class ChatActionHandler(private val viewModel: ChatViewModel) : (ChatViewModel.Action) -> Unit {
    /**
     * Returns Unit, so this works as a plain action callback.
     */
    override fun invoke(action: ChatViewModel.Action) {
        viewModel.onAction(action)
    }
}
