/*
 * Holds one ObjectType for the schema type named "LessonsConnection".
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class LessonsConnectionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("LessonsConnection").build()
  }
}
