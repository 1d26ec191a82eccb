package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to ChatMessagesConnection
 */
public abstract class ChatMessagesConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", like every other connection type here.
     */
    public val type: ObjectType = ObjectType.Builder("ChatMessagesConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
