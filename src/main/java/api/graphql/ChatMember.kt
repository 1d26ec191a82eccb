/*
 * Declares the ChatMember object type, keyed by id and implementing the Entity interface.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class ChatMember {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ChatMember")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
