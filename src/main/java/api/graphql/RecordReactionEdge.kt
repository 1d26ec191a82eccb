package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to RecordReactionEdge
 */
public abstract class RecordReactionEdge {
  public companion object {
    /**
     * Built from the name alone, with no field list and no Entity.
     */
    public val type: ObjectType = ObjectType.Builder("RecordReactionEdge").build()
  }
}
