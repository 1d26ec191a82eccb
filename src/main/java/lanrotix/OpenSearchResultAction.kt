package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import app.graphql.SearchUsersQuery.IAmFollowed

internal class OpenSearchResultAction(
  private val buddy: IAmFollowed,
  private val analytics: Analytics,
  private val onAction: (BuddiesAction) -> Unit
) : () -> Unit {
  private fun openResult() {
    val userId = buddy.user?.id
    // A buddy without a user id does nothing: no event and no action.
    if (userId != null) {
      analytics.track(AnalyticsEvent.SearchResultTapped(buddy.id, userId, "search"))
      // User id comes first, then buddy id.
      onAction(BuddiesAction.OpenResult(userId, buddy.id))
    }
  }

  override fun invoke() = openResult()
}
