/*
 * Defines the RecordCommentsEdge object type, with no key fields and no embedded fields.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

abstract class RecordCommentsEdgeType {
    companion object {
        val recordCommentsEdgeType = ObjectType.Builder("RecordCommentsEdge").build()
    }
}
