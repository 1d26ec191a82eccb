/*
 * Defines the Record type, whose cache identity comes from its id field and which implements
 * Entity, along with an unflagged first argument. Because reactionsSummary is embedded, a record's
 * summary items are stored inside that record's own cache entry.
 */
package api.graphql

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class RecordType {
    companion object {
        /**
         * Unlike the paging "first" arguments in QueryArguments, this one has no
         * isPagination(true).
         */
        val firstArg = CompiledArgumentDefinition.Builder("first").build()
        val recordType = ObjectType.Builder("Record").keyFields(
            listOf(
                "id"
            )
        ).interfaces(
            listOf(
                Entity.type
            )
        ).embeddedFields(
            listOf(
                "reactionsSummary"
            )
        ).build()
    }
}
