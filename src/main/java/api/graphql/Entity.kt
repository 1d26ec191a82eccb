/*
 * Declares the Entity interface type keyed by id, which Chat, Buddy and similar types list as
 * their interface.
 */
package api.graphql

import com.apollographql.apollo.api.InterfaceType

/**
 * An interface
 */
public abstract class Entity {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Entity")
        .keyFields(listOf("id"))
        .build()
  }
}
