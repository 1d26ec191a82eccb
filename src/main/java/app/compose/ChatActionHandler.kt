package app.compose

import app.account.ChatViewModel

/**
 * Forwards screen actions to [ChatViewModel.onAction], discarding the returned job.
 */
class ChatActionHandler(private val viewModel: ChatViewModel) : (ChatViewModel.ChatAction) -> Unit {
    /**
     * Returns Unit, so this works as a plain action callback.
     */
    override fun invoke(action: ChatViewModel.ChatAction) {
        viewModel.handleAction(action)
    }
}
