/*
 * Logs an Apple account-connected analytics event through the view model's analytics each time it
 * is invoked with the mutation data.
 */
package app.account

import analytics.AnalyticsEvent
import app.graphql.ConnectWithAppleMutation

internal class SendAppleMessage(
    private val viewModel: ProfileSetupViewModel
) : suspend (ConnectWithAppleMutation.Data) -> Unit {

    override suspend operator fun invoke(mutation: ConnectWithAppleMutation.Data) {
        viewModel.analytics.log(AnalyticsEvent.AccountConnected(AnalyticsEvent.Provider.APPLE))
    }
}
