/*
 * Declares the ChatMessage object type, keyed by id like the Entity interface it implements.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * ChatMessage
 */
public abstract class ChatMessage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ChatMessage")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
