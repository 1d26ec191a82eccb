/*
 * Names the schema object type "LessonPage" for Apollo, without key fields.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class LessonPage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("LessonPage").build()
  }
}
