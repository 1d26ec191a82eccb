/*
 * Reads a FetchLibraryQuery node in two passes over the same JSON object. The first pass reads the
 * node's own __typename and id. After a rewind, LessonFieldsAdapter reads the whole object again,
 * and its result is stored as lessonFields. toJson writes the two own keys first and then lets the
 * fragment adapter add its keys to the same object.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery
import app.graphql.fragment.LessonFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.apollo.uuidAdapter
import java.util.UUID

object IdentifiedFragmentAdapter : Adapter<FetchLibraryQuery.Node> {
  /**
   * These are only the two fields this adapter keeps itself; the rest of the object is read by
   * LessonFieldsAdapter after the rewind.
   */
  val fieldNames = listOf("__typename", "id")

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): FetchLibraryQuery.Node {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // The fragment is parsed before the missingField checks below. A node without an id therefore
    // fails only after LessonFieldsAdapter has read the object.
    val _data = LessonFieldsAdapter.fromJson(reader, customScalarAdapters)
    return FetchLibraryQuery.Node(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            lessonFields = _data
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: FetchLibraryQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    // No name is written before this call, so the fragment's fields become siblings of __typename
    // and id in the same object rather than sitting under a nested key.
    LessonFieldsAdapter.toJson(writer, customScalarAdapters, value.lessonFields)
  }
}
