package api.graphql

abstract class RecordCommentsEdgeType {
    companion object {
        /**
         * Built from its name alone, like ReactionSummaryItemType, with no field list.
         */
        val recordCommentsEdgeType = K4.U_2.a_2("RecordCommentsEdge").a()
    }
}
