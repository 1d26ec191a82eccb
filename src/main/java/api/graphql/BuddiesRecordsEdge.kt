package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to BuddiesRecordsEdge
 */
public abstract class BuddiesRecordsEdge {
  public companion object {
    /**
     * Name only, like RecordsEdge; nothing else is attached.
     */
    public val type: ObjectType = ObjectType.Builder("BuddiesRecordsEdge").build()
  }
}
