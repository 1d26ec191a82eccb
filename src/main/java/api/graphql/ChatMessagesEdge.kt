package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to ChatMessagesEdge
 */
public abstract class ChatMessagesEdge {
  public companion object {
    /**
     * Name only, matching the other edge types.
     */
    public val type: ObjectType = ObjectType.Builder("ChatMessagesEdge").build()
  }
}
