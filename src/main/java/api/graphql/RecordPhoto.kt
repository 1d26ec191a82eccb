package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * Parent type for all fields related to RecordPhoto
 */
public abstract class RecordPhoto {
  public companion object {
    /**
     * Lists "id" and names Entity.type, matching the "id" that Entity itself lists.
     */
    public val type: ObjectType = ObjectType.Builder("RecordPhoto")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
