package api.graphql

abstract class RecordType {
    companion object {
        /**
         * Unlike the paging "first" arguments in QueryArguments, this one has no c(true).
         */
        val firstArg = K4.o_2.a_2("first").a()
        /**
         * Shares the "id" list and Entity.type with RecordCommentType.
         */
        val recordType = K4.U_2.a_2("Record").d(
            listOf(
                "id"
            )
        ).c(
            listOf(
                Entity.type
            )
        ).b(
            listOf(
                "reactionsSummary"
            )
        ).a()
    }
}
