package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to RecordReaction
 */
public abstract class RecordReaction {
  public companion object {
    /**
     * Same shape as RecordPhoto: lists "id" and names Entity.type.
     */
    public val type: ObjectType = ObjectType.Builder("RecordReaction")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
