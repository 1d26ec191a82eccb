package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to RecordReactionsConnection
 */
public abstract class RecordReactionsConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", the pair every connection type here repeats.
     */
    public val type: ObjectType = ObjectType.Builder("RecordReactionsConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
