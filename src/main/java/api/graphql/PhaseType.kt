/*
 * Holds the "Phase" ObjectType, keyed on "id" and implementing the Entity interface type.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class PhaseType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Phase")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
