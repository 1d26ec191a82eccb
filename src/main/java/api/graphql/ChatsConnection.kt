package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to ChatsConnection
 */
public abstract class ChatsConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", like UsersConnection.
     */
    public val type: ObjectType = ObjectType.Builder("ChatsConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
