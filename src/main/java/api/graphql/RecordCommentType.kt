package api.graphql

import com.apollographql.apollo.api.ObjectType

abstract class RecordCommentType {
    companion object {
        /**
         * Same "id" and Entity.type lists as RecordType, but no embeddedFields list.
         */
        val recordCommentType = ObjectType.Builder("RecordComment").keyFields(
            listOf(
                "id"
            )
        ).interfaces(
            listOf(
                Entity.type
            )
        ).build()
    }
}
