package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import app.graphql.SearchUsersQuery.IAmFollowed

private class SearchClickAction(
  private val analytics: Analytics,
  private val buddy: IAmFollowed,
  private val onAction: (BuddiesAction) -> Unit
) : () -> Unit {
  private fun openSearch() {
    // Recorded before dispatch; if track throws, OpenSearch is never sent.
    analytics.track(AnalyticsEvent.SearchTapped(buddy.id, "search"))
    onAction(BuddiesAction.OpenSearch(buddy.id))
  }

  override fun invoke() = openSearch()
}
