/*
 * Holds the "NotificationConnection" ObjectType, built with "edges" and "pageInfo" marked as
 * embedded fields.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class NotificationConnectionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NotificationConnection")
        .embeddedFields(listOf("edges", "pageInfo"))
        .build()
  }
}
