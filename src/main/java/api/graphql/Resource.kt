/*
 * Declares the Resource object type, keyed by id and listing Entity among its interfaces.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class Resource {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Resource")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
