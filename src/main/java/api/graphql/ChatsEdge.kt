package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to ChatsEdge
 */
public abstract class ChatsEdge {
  public companion object {
    /**
     * Name only, matching UsersEdge and the other edges.
     */
    public val type: ObjectType = ObjectType.Builder("ChatsEdge").build()
  }
}
