package api.graphql

abstract class RecordCommentType {
    companion object {
        /**
         * Same "id" and Entity.type lists as RecordType, but no b list.
         */
        val recordCommentType = K4.U_2.a_2("RecordComment").d(
            listOf(
                "id"
            )
        ).c(
            listOf(
                Entity.type
            )
        ).a()
    }
}
