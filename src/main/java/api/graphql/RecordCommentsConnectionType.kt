/*
 * Defines RecordCommentsConnection and embeds edges and pageInfo, so each page's edges and cursors
 * stay inside the connection's record.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

abstract class RecordCommentsConnectionType {
    companion object {
        val recordCommentsConnectionType = ObjectType.Builder("RecordCommentsConnection").embeddedFields(
            listOf(
                "edges",
                "pageInfo"
            )
        ).build()
    }
}
