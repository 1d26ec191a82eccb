package app.account

import io.sentry.kotlin.multiplatform.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The report-an-issue screen. Built with no arguments (its Koin factory passes none), so it holds
 * no repository: a submit sends the text to the error reporter, which carries the user, and marks
 * the report as sent, which shows the thank-you line.
 */
class SettingsReportIssueViewModel : BaseViewModel() {

    data class State(
        val isSubmitted: Boolean = false,
    )

    sealed class Action {
        data class Submit(val text: String) : Action()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun onAction(action: Action) {
        when (action) {
            is Action.Submit -> {
                Sentry.captureMessage(action.text)
                mutableState.update { it.copy(isSubmitted = true) }
            }
        }
    }
}
