package paging

import app.account.SettingsReportIssueViewModel
import androidx.lifecycle.ViewModel

/**
 * No-argument constructor; the multi-line type is the same signature as the others.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val SettingsReportIssueViewModelFactory: (
kc.a_2,
hc.a_2,
) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    SettingsReportIssueViewModel()
}
