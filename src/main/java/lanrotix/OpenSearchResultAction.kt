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
    val userId = buddy.userFields.id
    // A buddy without a user id does nothing: no event and no action.
    if (userId != null) {
      analytics.track(AnalyticsEvent.SearchResultTapped(buddy.id, userId, "search"))
      // User id comes first, then buddy id.
      onAction(LanroTixViewModel.Action.RespondToRequest(buddy))
    }
  }

  override fun invoke() = openResult()
}
