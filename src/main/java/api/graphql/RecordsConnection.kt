package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to RecordsConnection
 */
public abstract class RecordsConnection {
  public companion object {
    /**
     * Same "edges" and "pageInfo" pair as the other connection types.
     */
    public val type: ObjectType = ObjectType.Builder("RecordsConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
