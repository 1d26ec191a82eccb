package api.graphql

abstract class RecordCommentsConnectionType {
    companion object {
        /**
         * Lists "edges" and "pageInfo"; the edge type below has no such list.
         */
        val recordCommentsConnectionType = K4.U_2.a_2("RecordCommentsConnection").b(
            listOf(
                "edges",
                "pageInfo"
            )
        ).a()
    }
}
