package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * The schema type "Lesson" (the node of a LessonsEdge).
 */
public abstract class LessonNode {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Lesson")
        .keyFields(listOf("id"))
        .interfaces(listOf(Entity.type))
        .build()
  }
}
