/*
 * Declares the FAQ object type, keyed by id and implementing the Entity interface.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * FAQs
 */
public abstract class FAQ {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("FAQ")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
