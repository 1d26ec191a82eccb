/*
 * Holds one ObjectType for the schema type named "NotificationEdge".
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class NotificationEdgeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NotificationEdge").build()
  }
}
