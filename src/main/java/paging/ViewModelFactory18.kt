/*
 * Returns a new SettingsReportIssueViewModel from its no-argument constructor on each call,
 * reading neither the Koin scope nor the parameters.
 */
package paging

import app.account.SettingsReportIssueViewModel
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val SettingsReportIssueViewModelFactory: (
org.koin.core.scope.Scope,
org.koin.core.parameter.ParametersHolder,
) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    SettingsReportIssueViewModel()
}
