package lanrotix

import api.graphql.DiscoverOrdering

/**
 * The orders of the discover feed; [id] is the server's DiscoverOrdering value, saved in the
 * settings and sent back as the feed's order.
 */
enum class WeighInSort(val id: DiscoverOrdering, val label: String) {
    RECENT_WEIGH_INS_FIRST(DiscoverOrdering.safeValueOf("RECENT_WEIGH_INS_FIRST"), "Recent weigh-ins"),
}
