/*
 * Describes the parameterless FetchLibrary GraphQL query for an Apollo client, which asks for two
 * root fields in one request: the count of faqs, and the lessons with their count and each edge's
 * node. The client sends DOCUMENT or OPERATION_ID, FaqsAndLessonsAdapter parses the reply into
 * Data, and rootField gives the compiled selection tree used to read the response. Instances carry
 * no state, so equals and hashCode treat all of them as the same request.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.FaqsAndLessonsAdapter
import app.graphql.fragment.LessonFields
import app.graphql2.HomeQuerySelections
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import java.util.UUID

class FetchLibraryQuery : Query<FetchLibraryQuery.Data> {

    override fun document(): String = DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * No variables are declared in the query text, so the writer is left untouched.
     */
    override fun serializeVariables(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        withDefaultValues: Boolean
    ) { }

    override fun adapter(): com.apollographql.apollo.api.Adapter<Data> = FaqsAndLessonsAdapter.obj()

    override fun rootField(): com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(
            "data",
            QueryArguments.queryType
        )
        .selections(HomeQuerySelections.homeFields)
        .build()

    override fun hashCode(): kotlin.Int = FetchLibraryQuery::class.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean = (other != null) && (other::class.java == FetchLibraryQuery::class.java)

    companion object {
        const val OPERATION_ID: kotlin.String = "5bad94b75f180a560e300a3f972c38ae849aa08ccdd3b9aa7930b111e3d9179c"
        const val OPERATION_NAME: kotlin.String = "FetchLibrary"
        val DOCUMENT: kotlin.String
            get() = "query FetchLibrary { faqs { __typename pageInfo { __typename count } } lessons { __typename pageInfo { __typename count } edges { __typename node { __typename ...LessonFields id } } } }  fragment LessonFields on Lesson { __typename id updatedAt title description position day read }"
    }

    data class Data(
      val faqs: Faqs,
      val lessons: Lessons
    ) : com.apollographql.apollo.api.Query.Data

    data class Faqs(
      val __typename: String,
      val pageInfo: PageInfo
    )

    /**
     * PageInfo and PageInfo1 have the same shape but stay separate types because each belongs to a
     * different selection path, faqs versus lessons.
     */
    data class PageInfo(
      val __typename: String,
      val count: Int
    )

    data class Lessons(
      val __typename: String,
      val pageInfo: PageInfo1,
      val edges: List<Edge>
    )

    data class PageInfo1(
      val __typename: String,
      val count: Int
    )

    data class Edge(
      val __typename: String,
      val node: Node
    )

    /**
     * id is selected both beside the LessonFields spread and inside it, so it appears here and
     * again within lessonFields.
     */
    data class Node(
      val __typename: String,
      val id: UUID,
      val lessonFields: LessonFields
    )
}
