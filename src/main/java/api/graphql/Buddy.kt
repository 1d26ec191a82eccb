package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to Buddy
 */
public abstract class Buddy {
  public companion object {
    /**
     * Lists "id" and names Entity.type, so it shares Entity's "id".
     */
    public val type: ObjectType = ObjectType.Builder("Buddy")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
