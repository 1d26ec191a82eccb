package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class MeType {
  public companion object {
    /**
     * "id" and "chartData" are plain strings. Entity.type is read while this companion
     * initializes.
     */
    public val type: ObjectType = ObjectType.Builder("Me")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .embeddedFields(listOf("chartData"))
        .build()
  }
}
