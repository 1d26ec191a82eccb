/*
 * Describes the GraphQL User type under the Kotlin name User2, keyed by id, with chartData stored
 * embedded in the user rather than as a separate record.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class User2 {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("User")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .embeddedFields(listOf("chartData"))
        .build()
  }
}
