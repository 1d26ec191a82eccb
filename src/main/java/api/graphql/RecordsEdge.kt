package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to RecordsEdge
 */
public abstract class RecordsEdge {
  public companion object {
    /**
     * Edge types take only a name; no fields or Entity listed.
     */
    public val type: ObjectType = ObjectType.Builder("RecordsEdge").build()
  }
}
