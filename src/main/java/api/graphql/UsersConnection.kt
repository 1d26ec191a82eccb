package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to UsersConnection
 */
public abstract class UsersConnection {
  public companion object {
    /**
     * Same "edges" and "pageInfo" pair as ChatMessagesConnection.
     */
    public val type: ObjectType = ObjectType.Builder("UsersConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
