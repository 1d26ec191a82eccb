package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import app.graphql.SearchUsersQuery.Node

private class SearchClickAction(
  private val analytics: Analytics,
  private val buddy: Node,
  private val onAction: (LanroTixViewModel.Action) -> Unit
) : () -> Unit {
  private fun follow() {
    // Recorded before dispatch; if track throws, Follow is never sent.
    analytics.track(AnalyticsEvent.SearchTapped(buddy.id, "search"))
    onAction(LanroTixViewModel.Action.Follow(buddy))
  }

  override fun invoke() = follow()
}
