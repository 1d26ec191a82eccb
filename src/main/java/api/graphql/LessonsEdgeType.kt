package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class LessonsEdgeType {
  public companion object {
    /**
     * Built with no calls between Builder and build, unlike NotificationConnectionType, which
     * passes a field list.
     */
    public val type: ObjectType = ObjectType.Builder("LessonsEdge").build()
  }
}
