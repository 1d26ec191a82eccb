/*
 * Records a Google login analytics event when the connect mutation succeeds. The mutation data
 * itself is never read.
 */
package app.account

import analytics.AnalyticsEvent
import app.graphql.ConnectWithGoogleMutation

internal class ConnectSuccessHandler(
    private val viewModel: ProfileSetupViewModel
) : suspend (ConnectWithGoogleMutation.Data) -> Unit {

    override suspend operator fun invoke(mutationData: ConnectWithGoogleMutation.Data) {
        viewModel.analytics.track(AnalyticsEvent.LoginEvent(AnalyticsEvent.LoginMethod.GOOGLE))
    }
}
