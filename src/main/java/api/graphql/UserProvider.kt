/*
 * Declares the UserProvider object type, keyed by id and implementing the Entity interface.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class UserProvider {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserProvider")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
