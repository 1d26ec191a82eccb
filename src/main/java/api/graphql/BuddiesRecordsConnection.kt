package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to BuddiesRecordsConnection
 */
public abstract class BuddiesRecordsConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", the same as RecordsConnection.
     */
    public val type: ObjectType = ObjectType.Builder("BuddiesRecordsConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
