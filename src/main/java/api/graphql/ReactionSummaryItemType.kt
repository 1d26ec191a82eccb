package api.graphql

abstract class ReactionSummaryItemType {
    companion object {
        /**
         * Built from the type name alone, with no field list attached.
         */
        val reactionSummaryItemType = K4.U_2.a_2("ReactionSummaryItem").a()
    }
}
