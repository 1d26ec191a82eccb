/*
 * Registers the ReactionSummaryItem object type, with no key fields and no embedded fields.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

abstract class ReactionSummaryItemType {
    companion object {
        val reactionSummaryItemType = ObjectType.Builder("ReactionSummaryItem").build()
    }
}
