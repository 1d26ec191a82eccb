/*
 * Describes the parameterless FetchLessons GraphQL query for an Apollo client: its query text,
 * operation id and name, response adapter and compiled root field. The client sends DOCUMENT or
 * the id, and the adapter turns the JSON reply into Data, whose nested Lessons, Edge and Node
 * classes follow the selection path lessons, edges, node.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.LessonsQueryAdapter
import app.graphql.fragment.LessonFields
import app.graphql2.LessonsSelections
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import java.util.UUID

class FetchLessonsQuery : Query<FetchLessonsQuery.Data> {

    override fun document(): String = DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The query text declares no variables, so nothing is written and withDefaultValues has no
     * effect.
     */
    override fun serializeVariables(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        withDefaultValues: Boolean
    ) { }

    override fun adapter(): com.apollographql.apollo.api.Adapter<Data> = LessonsQueryAdapter.obj()

    override fun rootField(): com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(
            "data",
            QueryArguments.queryType
        )
        .selections(LessonsSelections.lessonsField)
        .build()

    /**
     * The class holds no state, so every instance hashes alike and equals any other
     * FetchLessonsQuery, which makes repeated requests compare equal.
     */
    override fun hashCode(): kotlin.Int = FetchLessonsQuery::class.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean = (other != null) && (other::class.java == FetchLessonsQuery::class.java)

    companion object {
        const val OPERATION_ID: kotlin.String = "3190759fea3d4291220a70bc821664e4bed3485da892b2c803fdf7a07fe6138e"
        const val OPERATION_NAME: kotlin.String = "FetchLessons"
        // Rebuilt on each access; the LessonFields fragment follows the operation so that the
        // spread inside each node can be resolved.
        val DOCUMENT: kotlin.String
            get() = "query FetchLessons { lessons { __typename edges { __typename node { __typename ...LessonFields id } } } }  fragment LessonFields on Lesson { __typename id updatedAt title description position day read }"
    }

    data class Data(
      val lessons: Lessons
    ) : com.apollographql.apollo.api.Query.Data

    data class Lessons(
      val __typename: String,
      val edges: List<Edge>
    )

    data class Edge(
      val __typename: String,
      val node: Node
    )

    data class Node(
      val __typename: String,
      val id: UUID,
      val lessonFields: LessonFields
    )
}
