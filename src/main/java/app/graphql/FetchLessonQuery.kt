/*
 * Describes a GraphQL query that fetches one lesson by its UUID, together with its pages and the
 * LessonFields fragment. LessonVariablesWriter writes the id variable. LessonDataAdapter decodes
 * the response into Data, whose lesson is nullable, so a response without a lesson comes back as
 * null.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.LessonDataAdapter
import app.graphql.adapters.LessonVariablesWriter
import app.graphql.fragment.LessonFields
import app.graphql2.LessonSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID
import slate.Document

data class FetchLessonQuery(
  val id: UUID,
) : Query<FetchLessonQuery.Data> {
  override fun id(): String = FetchLessonQuery.OPERATION_ID

  override fun name(): String = FetchLessonQuery.OPERATION_NAME

  override fun document(): String = FetchLessonQuery.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = LessonVariablesWriter.writeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun adapter(): Adapter<Data> = LessonDataAdapter.obj()

  /**
   * Selections come from LessonSelections, not from OPERATION_DOCUMENT, so a field added to one
   * has to be added to the other.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(
      LessonSelections.lessonField
  ).build()

  data class Data(
    val lesson: Lesson?,
  ) : Query.Data

  data class Lesson(
    val __typename: String,
    val pages: List<Page>,
    val id: UUID,
    val lessonFields: LessonFields,
  )

  /**
   * Each page's content is typed as a slate Document rather than a string; position is an Int kept
   * as returned, with no sorting in this class.
   */
  data class Page(
    val __typename: String,
    val id: UUID,
    val content: Document,
    val position: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "781a4f70e4ab3449b050ed15b0d04fbbb65add7eb1cc9d3eff3f4774722340f0"

    const val OPERATION_NAME: String = "FetchLesson"

    fun document(): String = OPERATION_DOCUMENT
  }
}

/**
 * The LessonFields fragment is defined after the query in the same string, so the fragment spread
 * resolves when the document is parsed.
 */
private const val OPERATION_DOCUMENT: String = "query FetchLesson(${'$'}id: UUID!) { lesson(id: ${'$'}id) { __typename ...LessonFields pages { __typename id content position } id } }  fragment LessonFields on Lesson { __typename id updatedAt title description position day read }"
