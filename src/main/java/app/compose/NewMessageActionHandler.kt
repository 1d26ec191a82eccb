package app.compose

import so.obvio.lina.presentation.NewMessageViewModel

/**
 * Forwards screen actions to [NewMessageViewModel.onAction], discarding the returned job.
 */
class NewMessageActionHandler(private val viewModel: NewMessageViewModel) : (NewMessageViewModel.Action) -> Unit {
    /**
     * Returns Unit, so the screen can use this as a plain action callback.
     */
    override fun invoke(action: NewMessageViewModel.Action) {
        viewModel.onAction(action)
    }
}
