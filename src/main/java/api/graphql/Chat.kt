package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to Chat
 */
public abstract class Chat {
  public companion object {
    /**
     * Lists "id" and names Entity.type, like ChatMember and ChatMessage.
     */
    public val type: ObjectType = ObjectType.Builder("Chat")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
