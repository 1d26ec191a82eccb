/*
 * Tap handler for a user search result: records a SearchResultTapped event with node and user ids,
 * then dispatches RespondToRequest for that node.
 */
package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import app.graphql.SearchUsersQuery.Node

internal class OpenSearchResultAction(
  private val buddy: Node,
  private val analytics: Analytics,
  private val onAction: (LanroTixViewModel.Action) -> Unit
) : () -> Unit {
  private fun openResult() {
    analytics.track(AnalyticsEvent.SearchResultTapped(buddy.id, buddy.userFields.id, "search"))
    onAction(LanroTixViewModel.Action.RespondToRequest(buddy))
  }

  override fun invoke() = openResult()
}
