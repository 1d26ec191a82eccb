package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to UsersEdge
 */
public abstract class UsersEdge {
  public companion object {
    /**
     * Name only, with no fields, as with every edge type.
     */
    public val type: ObjectType = ObjectType.Builder("UsersEdge").build()
  }
}
