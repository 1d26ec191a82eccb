package app.compose

import app.account.SearchViewModel as NewMessageViewModel

/**
 * Forwards screen actions to [NewMessageViewModel.onAction], discarding the returned job.
 */
class NewMessageActionHandler(private val viewModel: NewMessageViewModel) : (NewMessageViewModel.SearchAction) -> Unit {
    /**
     * Returns Unit, so the screen can use this as a plain action callback.
     */
    override fun invoke(action: NewMessageViewModel.SearchAction) {
        viewModel.dispatch(action)
    }
}
