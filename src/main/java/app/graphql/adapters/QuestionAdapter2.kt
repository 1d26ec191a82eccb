/*
 * Converts an FAQ node to FetchFAQsQuery.Node and back. It has four scalar fields and no fragment,
 * so one pass over the object is enough and no rewind is needed. Every field is required, so a
 * response missing any of them fails in fromJson rather than producing a partly filled node.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFAQsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object QuestionAdapter2 : Adapter<FetchFAQsQuery.Node> {
  /**
   * The when below uses these positions: 0 is __typename, 1 is id, 2 is question and 3 is
   * position.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "question", "position")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFAQsQuery.Node {
    var __typename: String? = null
    var id: UUID? = null
    var question: String? = null
    // Int? rather than Int, so an absent position can be told apart from 0.
    var position: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Arguments are evaluated in order and missingField throws on the first null, so if both
    // question and position are absent, the error names question.
    return FetchFAQsQuery.Node(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      question = question ?: missingField(reader, "question"),
      position = position ?: missingField(reader, "position")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFAQsQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("question")
    StringAdapter.toJson(writer, customScalarAdapters, value.question)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
